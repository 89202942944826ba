package com.zalvitro.pi.model.buycar;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonFieldName;

/**
 * Holds the car types under the "list" key. The list is null until it is set.
 */
public class FinanceData implements Serializable {

    @JsonFieldName("list")
    private List<CarConfiguration> carList;

    public List<CarConfiguration> getCarList() {
        return carList;
    }

    public void setCarList(List<CarConfiguration> carList) {
        this.carList = carList;
    }
}
