/*
 * Gson model for one vehicle type in a finance listing: a type id, a name, image and text URLs,
 * and the styles offered for it as InstalmentCarStyle entries under "styleList".
 */
package com.zalvitro.pi.model.buycar;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarConfiguration {

    @SerializedName("typeName")
    private String typeName;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("textUrl")
    private String textUrl;

    /**
     * Package-private, but reached from outside the package through getStyles and setStyles.
     */
    @SerializedName("styleList")
    List<InstalmentCarStyle> styleList;

    /**
     * Takes a raw List, so element types go unchecked, and an element that is not an
     * InstalmentCarStyle fails only when read as one. typeName is not set here and stays null
     * until setTypeName.
     */
    public CarConfiguration(int typeId, String imgUrl, String textUrl, List styles) {
        this.typeId = typeId;
        this.imgUrl = imgUrl;
        this.textUrl = textUrl;
        this.styleList = styles;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<InstalmentCarStyle> getStyles() {
        return styleList;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStyles(List<InstalmentCarStyle> styles) {
        this.styleList = styles;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
