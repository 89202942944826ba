/*
 * Carries the bank details a buyer sends for an after-sale refund; Gson writes the Java fields
 * under the JSON keys bankName, cardNo, userName and phone.
 */
package com.zalvitro.pi.model.shopping;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AfterSaleBankRequest implements Serializable {

    // 订单ID
    public String orderId;

    // 开户银行
    @SerializedName("bankName")
    public String bankAccount;

    // 银行卡号
    @SerializedName("cardNo")
    public String bankCardNum;

    // 收款人姓名
    @SerializedName("userName")
    public String payeeName;

    // 收款人常用手机号
    @SerializedName("phone")
    public String payeePhone;
}
