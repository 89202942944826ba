/*
 * Serializable Gson wrapper whose JSON "list" key fills a list of CarConfiguration entries; the
 * list stays null when the key is absent.
 */
package com.zalvitro.pi.model.buycar;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FinanceData implements Serializable {

    @SerializedName("list")
    private List<CarConfiguration> carList;

    public List<CarConfiguration> getCarList() {
        return carList;
    }

    public void setCarList(List<CarConfiguration> carList) {
        this.carList = carList;
    }
}
