package com.zalvitro.pi.views.addressselector;

/**
 * One province, city or district of the address selector: its code and its name.
 */
public class ItemAddressBean {
    private int areaCode;
    private String areaName;

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
