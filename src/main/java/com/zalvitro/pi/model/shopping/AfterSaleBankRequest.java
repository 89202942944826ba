package com.zalvitro.pi.model.shopping;

import java.io.Serializable;

import unnamed.JsonFieldName;

/**
 * Refund bank details; JSON keys come from the annotations, not the field names.
 */
public class AfterSaleBankRequest implements Serializable {

    // 订单ID
    public String orderId;

    // 开户银行
    @JsonFieldName("bankName")
    public String bankAccount;

    // 银行卡号
    @JsonFieldName("cardNo")
    public String bankCardNum;

    // 收款人姓名
    @JsonFieldName("userName")
    public String payeeName;

    // 收款人常用手机号
    @JsonFieldName("phone")
    public String payeePhone;
}
