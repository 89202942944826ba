/*
 * Holds one weather reading as plain text fields, with getters and setters that store and return
 * values unchanged. The same type also nests a list of further WeatherInfo entries, so one object
 * can carry current conditions plus per-day forecasts built from the same fields. Instances
 * implement Serializable, and toString renders every field, including the nested list.
 */
package com.zalvitro.pi.model.weather;

import java.io.Serializable;
import java.util.List;

/**
 * 天气信息列表
 */

public class WeatherInfo implements Serializable{
    /**
     * Every field is a String, so numbers such as temperatures or index values arrive as text, and
     * nothing in this class parses or checks them. An unset field stays null.
     */
    private String humidity;//湿度
    private String windDirection;//风向
    private String windPower;//当前风力
    private String windName;//风向名称
    /**
     * Entries of this list are the same type, so each may hold its own list in turn. The class
     * puts no limit on depth and leaves the list null until setWeatherInfoList is called.
     */
    private List<WeatherInfo> weatherInfoList;//未来三天天气JSON集合
    private String date;//日期
    private String highTemp;//最高温度
    private String lowTemp;//最低温度
    private String airQualityIndex;//空气质量
    private String trafficIndex;//交通指数
    private String carWashIndex;//洗车指数
    private String position;//地址
    /**
     * temperature holds the range as one string, separate from highTemp and lowTemp, and the class
     * does not keep them consistent with each other.
     */
    private String temperature;//温度区间
    private String icon;//自定义：天气图标
    private String desc;//自定义：天气类型描述
    private String detailURL;//天气详情跳转链接
    private String currentTemp;//当前温度+℃
    private String backURL;//天气详情页背景图片

    public String getAirQualityIndex() {
        return airQualityIndex;
    }

    public String getBackURL() {
        return backURL;
    }

    public String getCarWashIndex() {
        return carWashIndex;
    }

    public String getCurrentTemp() {
        return currentTemp;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailURL() {
        return detailURL;
    }

    public String getHighTemp() {
        return highTemp;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getIcon() {
        return icon;
    }

    public String getLowTemp() {
        return lowTemp;
    }

    public String getPosition() {
        return position;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTrafficIndex() {
        return trafficIndex;
    }

    /**
     * Returns the stored list reference itself, so a caller adding or removing entries changes
     * this object's forecast list.
     */
    public List<WeatherInfo> getWeatherInfoList() {
        return weatherInfoList;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindName() {
        return windName;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setAirQualityIndex(String airQualityIndex) {
        this.airQualityIndex = airQualityIndex;
    }

    public void setBackURL(String backURL) {
        this.backURL = backURL;
    }

    public void setCarWashIndex(String carWashIndex) {
        this.carWashIndex = carWashIndex;
    }

    public void setCurrentTemp(String currentTemp) {
        this.currentTemp = currentTemp;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetailURL(String detailURL) {
        this.detailURL = detailURL;
    }

    public void setHighTemp(String highTemp) {
        this.highTemp = highTemp;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLowTemp(String lowTemp) {
        this.lowTemp = lowTemp;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTrafficIndex(String trafficIndex) {
        this.trafficIndex = trafficIndex;
    }

    /**
     * Keeps the given list reference as is, without copying; passing null clears the forecast
     * list.
     */
    public void setWeatherInfoList(List<WeatherInfo> weatherInfoList) {
        this.weatherInfoList = weatherInfoList;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindName(String windName) {
        this.windName = windName;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the nested list is printed through
        // List.toString, which calls toString on each entry, so forecasts appear inline in full. A
        // null field prints as null; for example, unset humidity gives humidity='null'.
        return "WeatherInfo{" +
                "humidity='" + humidity + '\'' +
                ", windDirection='" + windDirection + '\'' +
                ", windPower='" + windPower + '\'' +
                ", windName='" + windName + '\'' +
                ", weatherInfoList=" + weatherInfoList +
                ", date='" + date + '\'' +
                ", highTemp='" + highTemp + '\'' +
                ", lowTemp='" + lowTemp + '\'' +
                ", airQualityIndex='" + airQualityIndex + '\'' +
                ", trafficIndex='" + trafficIndex + '\'' +
                ", carWashIndex='" + carWashIndex + '\'' +
                ", position='" + position + '\'' +
                ", temperature='" + temperature + '\'' +
                ", icon='" + icon + '\'' +
                ", desc='" + desc + '\'' +
                ", detailURL='" + detailURL + '\'' +
                ", currentTemp='" + currentTemp + '\'' +
                ", backURL='" + backURL + '\'' +
                '}';
    }
}
