/*
 * Acts on a pay-order response. On success it takes orderInfo from the PayResultEntity and, for
 * pay type 1, starts a payment through AliPayManager. For pay type 2 it serialises orderInfo to
 * JSON for the activity's onUrlLoaded. Missing order info and failures end in a warning toast.
 */
package com.zalvitro.pi.ui.web;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvitro.pi.model.alipay.AliPayManager;
import com.zalvitro.pi.model.alipay.PayResultEntity;

import me.goldze.mvvmhabit.utils.ToastUtils;

class PayResultCallback implements ResultCallback<PayResultEntity> {

    final ActivityWebRef activity;

    PayResultCallback(ActivityWebRef activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessCallback(String payType, PayResultEntity resultEntity) {
        // A null entity is ignored without any message.
        if (resultEntity != null) {
            // orderInfo is reduced to its toString form for the emptiness check and for type 1. A
            // null or empty value falls through to the error toast, posted on the UI thread.
            String orderInfo = resultEntity.getOrderInfo() == null ? null : resultEntity.getOrderInfo().toString();
            if (!TextUtils.isEmpty(orderInfo)) {

                if (payType.equals("1")) {
                    // Type 1 hands the string to AliPayManager together with the activity as
                    // context and the activity's payCallback, which receives the outcome.
                    AliPayManager.getInstance().addContext(this.activity).addPayCallback(this.activity.payCallback).pay(orderInfo);
                } else if (payType.equals("2")) {
                    try {
                        // Type 2 serialises the orderInfo object itself, not its string. Complex
                        // map key serialisation keeps maps with non-string keys structured. Any
                        // exception is printed, and nothing is loaded.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String object2Json = gson.toJson(resultEntity.getOrderInfo());
                        this.activity.onUrlLoaded(object2Json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (payType.equals("3")) {
                    //不支持

                }
            } else {
                this.activity.runOnUiThread(new ShowPayErrorRunnable(this));
            }

        }


    }

    @Override
    public void onFailureCallback(String payType, PayResultEntity resultEntity) {
        // The pay type and entity are ignored; every failure shows the same retry toast.
        ToastUtils.showWarningShort("请求失败，请重试");
    }
}
