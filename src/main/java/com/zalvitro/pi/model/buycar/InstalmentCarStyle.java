/*
 * Serializable model for one style of a vehicle type: its id, name, price, an nedc value, a
 * selection flag and a list of InstalmentInfo entries.
 */
package com.zalvitro.pi.model.buycar;

import java.io.Serializable;
import java.util.List;

public class InstalmentCarStyle implements Serializable {

    private boolean isChoose;

    private int nedc;

    private int originalPrice;

    private int styleId;

    private String styleName;

    List<InstalmentInfo> perList;

    /**
     * perList is a raw List assigned without element checks. An element that is not an
     * InstalmentInfo fails with ClassCastException only when a caller reads it as one.
     */
    public InstalmentCarStyle(int styleId, String styleName, int nedc, int originalPrice, boolean isChoose, List perList) {
        this.styleId = styleId;
        this.styleName = styleName;
        this.nedc = nedc;
        this.originalPrice = originalPrice;
        this.isChoose = isChoose;
        this.perList = perList;
    }

    public int getNedc() {
        return nedc;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public List<InstalmentInfo> getPerList() {
        return perList;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setNedc(int nedc) {
        this.nedc = nedc;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPerList(List<InstalmentInfo> perList) {
        this.perList = perList;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
