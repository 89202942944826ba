/*
 * Serializable pair of a province name and the list of city names under it, read and written
 * through plain getters and setters.
 */
package com.zalvitro.pi.views.addressselector;

import java.io.Serializable;
import java.util.List;

public class CityList implements Serializable {
    private String province;
    private List<String> cityList;

    public List<String> getCityList() {
        return cityList;
    }

    public String getProvince() {
        return province;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
