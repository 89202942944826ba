/*
 * Backs the weather screen: it sends the two weather queries, holds the callback their observers
 * report to, caches results as serialized files, and formats dates, weekdays and air-quality
 * labels. bindListener has to run before the requests for their responses to reach anyone.
 * reqWeather pairs with CurrentWeatherResponseObserver and reqDetailWeather with
 * WeatherResponseObserver, and both observers call responseListener with the tag passed in.
 * saveWeatherInfo and readWeatherInfo use the same two file names, chosen by the detail flag.
 */
package com.zalvitro.pi.ui.weather;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zalvitro.pi.model.weather.WeatherInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class WeatherDetailViewModel extends BaseViewModel {
    /**
     * Read directly by both observers; it is null until bindListener runs, and a later bind
     * replaces the earlier listener.
     */
    ResponseCallback responseListener;
    public ObservableField<Context> context = new ObservableField<>();
    public WeatherDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 日期转换成时间戳
     */
    private long dateToTime(String date){
        // Parses month and day only, giving that day's midnight in the default time zone. Any
        // failure, including a null or malformed string, returns -1, which callers treat as "no
        // date".
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        long datetime = -1;
        try {
            Date mDate=sdf.parse(date);
            datetime=mDate.getTime();
        }catch (Exception e){
            //不做处理
        }
        return datetime;
    }

    /**
     * 获取n天后是星期几
     */
    public static String getWeek(int n){
        String week = "";

        // The weekday follows the GMT+8 calendar day whatever the device zone is; add rolls over
        // months and years, so n=1 on a Saturday gives SUNDAY.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"), Locale.CHINESE);
        calendar.add(Calendar.DATE,n);
        int index = calendar.get(calendar.DAY_OF_WEEK);
        Log.d("getWeek", "offset="+n+" index="+index);
        // DAY_OF_WEEK is one of the seven cases, so the empty default is not returned in practice.
        switch (index){
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            case Calendar.SUNDAY:
                week = "星期日";
                break;
        }
        return week;
    }

    public void bindListener(ResponseCallback responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * 日期格式转换
     */
    public String dateChangeFormat(String date){
        // "03月05日" gives "03/05"; both steps use the default time zone, so the day does not shift.
        long time = dateToTime(date);
        if (time != -1) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");  //设置日期格式
            Date d = new Date(time);
            return sdf.format(d);//时间戳转换日期
        }
        return null;
    }

    /**
     * 获取星期
     */
    public String getWeek(String d) {
        long lTime= dateToTime(d);
        if (lTime != -1) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");  //设置日期格式
            Date date = new Date(lTime);
            return sdf.format(date);
        }
        return null;
    }

    /**
     * 获取空气质量描述
     */
    public String getAirQualityDescribe(String airQualityIndex) {
        // Null or non-numeric input throws NumberFormatException, which updateUI catches. The
        // bands are 0–50, 51–100 and everything else, negatives included; for example, "42", "100"
        // and "150" fall into the three bands in turn.
        int quality = Integer.parseInt(airQualityIndex);
        String describe = "";
        if (quality >= 0 && quality <= 50) {
            describe = "优";
        }
        else if (quality >= 51 && quality <= 100) {
            describe = "良";
        }
        else {
            describe = "污染";
        }
        return describe;
    }

    /**
     * 写入WeatherInfo对象到文件
     */
    public void saveWeatherInfo(WeatherInfo info, boolean detail) {
        // These file names must match the ones in readWeatherInfo.
        String path =  BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/detailWeather";
        if (!detail) {
            path =  BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/currentWeather";
        }
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try{
            fileOutputStream=new FileOutputStream(new File(path));
            objectOutputStream=new ObjectOutputStream(fileOutputStream);
            // WeatherInfo and everything it references must be Serializable; otherwise writeObject
            // throws NotSerializableException, which the catch below only prints. Each save
            // overwrites the previous file.
            objectOutputStream.writeObject(info);
            objectOutputStream.flush();
        }catch (IOException e){
            e.printStackTrace();
        }finally{
            try{
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * 读取天气数据
     */
    public WeatherInfo readWeatherInfo(boolean detail) {
        String path =  BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/detailWeather";
        if (!detail) {
            path =  BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/currentWeather";
        }
        File file = new File(path);
        // Before the first successful save there is no file, so the method returns null and the
        // activity skips the cached draw.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try{
            fileInputStream=new FileInputStream(new File(path));
            objectInputStream=new ObjectInputStream(fileInputStream);
            // The finally block still closes the streams after this return; an unreadable file or
            // a missing class falls through to null.
            return (WeatherInfo) objectInputStream.readObject();
        }catch (IOException | ClassNotFoundException e){
            e.printStackTrace();
        }finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 查询天气
     */
    public void reqWeather(int requestTag, String position) {
        Log.d("WeatherModel", "reqWeather tag=" + requestTag + " position=" + position);
        try {
            ParamMap<String, Object> paramMap = new ParamMap<>();
            // This query gets the name with every "市" removed, so "ABC市" becomes "ABC", while
            // reqDetailWeather sends the name unchanged. A null position throws here and is only
            // printed.
            paramMap.put("position", position.replace("市", ""));
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqWeather(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new CurrentWeatherResponseObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询详细天气
     */
    public void reqDetailWeather(int requestTag, String position) {
        try {
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("position", position);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqDetailWeather(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new WeatherResponseObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
