/*
 * Holds one delivery address and gives its default flag as a boolean and its full address as a
 * single string.
 */
package com.zalvitro.pi.model.shopping;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShippingAddress implements Serializable {

    public long id;

    // 收货人姓名
    @SerializedName("userName")
    public String username;

    // 收货人联系方式
    public String phone;

    // 收货地址信息
    public String areaInfo;

    // 收货地址详细信息
    public String detailInfo;

    // 是否是默认收货地址   0=不是默认  1=默认
    public int isMain;

    public boolean isDefaultAddress() {
        return isMain == 1;
    }

    /**
     * Removes commas from areaInfo and appends detailInfo; for example, "A,B,C" with "D" gives
     * "ABCD". A null areaInfo throws, and because the exception is caught, the result stays an
     * empty string.
     */
    public String getAddressDetail() {
        String addressDetail = "";
        try {
            addressDetail = String.format("%s%s", areaInfo.replaceAll(",", ""), detailInfo);
        } catch (Exception e) {
        }
        return addressDetail;
    }

}
