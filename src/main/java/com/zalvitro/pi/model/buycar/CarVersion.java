/*
 * Serializable Gson model for one selectable version of a car series. It holds ids for the
 * version, series and type, a type code, a name, config text, an image URL, exterior and interior
 * color values, two long prices and a selection flag.
 */
package com.zalvitro.pi.model.buycar;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CarVersion implements Serializable {

    @SerializedName("configIntro")
    private String configIntro;

    /**
     * Color values are longs read as plain numbers, with no lookup or check here of what they
     * refer to.
     */
    @SerializedName("exteriorColor")
    private long exteriorColor; //外观颜色

    @SerializedName("id")
    private long id;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("interiorColor")
    private long interiorColor;

    /**
     * Not transient, so a choice made with setChoose is carried along by Java serialization and by
     * Gson output. It is read from the "isChoose" key when present and is false otherwise.
     */
    @SerializedName("isChoose")
    private boolean isChoose;  //标识是否选中

    @SerializedName("name")
    private String name;

    /**
     * Both prices are whole-number longs, and nothing here relates originalPrice to realPrice or
     * checks which one is larger.
     */
    @SerializedName("originalPrice")
    private long originalPrice;

    @SerializedName("realPrice")
    private long realPrice;

    @SerializedName("seriesId")
    private long seriesId;

    @SerializedName("typeCode")
    private String typeCode;  //车型code

    @SerializedName("typeId")
    private long typeId;  //车型id

    public String getConfigIntro() {
        return configIntro;
    }

    public long getExteriorColor() {
        return exteriorColor;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getInteriorColor() {
        return interiorColor;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public String getName() {
        return name;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getRealPrice() {
        return realPrice;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setConfigIntro(String configIntro) {
        this.configIntro = configIntro;
    }

    public void setExteriorColor(long exteriorColor) {
        this.exteriorColor = exteriorColor;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInteriorColor(long interiorColor) {
        this.interiorColor = interiorColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
