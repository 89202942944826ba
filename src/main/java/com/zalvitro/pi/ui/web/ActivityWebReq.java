/*
 * Adds payment server calls on top of ActivityBase. addOrder posts an order built from a PayInfo,
 * and payResult uploads a PayResult. Both go through RetrofitClient and RequestBuilder, with an
 * observer that receives this activity. An exception while building either request dismisses the
 * progress dialog instead of propagating. addReqCallback stores reqCallback and returns this, so
 * calls can be chained.
 */
package com.zalvitro.pi.ui.web;

import com.zalvitro.pi.model.alipay.PayInfo;
import com.zalvitro.pi.model.alipay.PayResult;
import com.zalvitro.pi.model.alipay.PayResultEntity;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

public abstract class ActivityWebReq extends ActivityBase {

    protected ResultCallback<PayResultEntity> reqCallback;

    public ActivityWebReq addReqCallback(ResultCallback<PayResultEntity> resultCallback) {
        this.reqCallback = resultCallback;
        return this;
    }

    public void addOrder(PayInfo payInfo) {
        try {
            // The map keys, spelled exactly as here, are the field names in the request body built
            // from this map.
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("pakeageId", payInfo.getPakeageId());
            paramMap.put("vinCode", payInfo.getVinCode());
            paramMap.put("userId", payInfo.getUserId());
            paramMap.put("payType", payInfo.getPayType());
            paramMap.put("orderId", payInfo.getOrderId());
            //把参数给了builder
            RequestBuilder.builder()
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).payAddOrder(RequestBodyUtils.getRequestBody(paramMap)))
                    //传递上下文进行初始化
                    .setObserver(new PayInfoObserver(this, payInfo))
                    .build();
        } catch (Exception e1) {
            // Only exceptions thrown while assembling the request reach this catch.
            hideProgressDialog();
        }
    }

    public void payResult(PayResult payResult) {
        try {
            ParamMap<String,Object> paramMap = new ParamMap<>();
            paramMap.put("result", payResult.getResult());
            paramMap.put("memo", payResult.getMemo());
            paramMap.put("resultStatus", payResult.getResultStatus());

            //把参数给了builder
            RequestBuilder.builder()
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).payUploadPayResult(RequestBodyUtils.getRequestBody(paramMap)))
                    //传递上下文进行初始化
                    .setObserver(new DefaultPayObserver(this))
                    .build();
        } catch (Exception e1) {
            hideProgressDialog();
        }
    }
}
