package com.zalvitro.pi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 微信支付结果回调: WeChat opens this screen with the result of a PayReq. The result goes to the
 * order screens as a PayResultEvent (payType 2, status = errCode: 0 paid, -1 failed, -2 cancelled)
 * and to the web pages as the "wxpay" broadcast, then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!YunduApplication.getIWXAPI().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.e("WXPayEntryActivity", "errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayResultEvent(2, resp.errCode));
            Intent intent = new Intent("wxpay");
            intent.setPackage(getPackageName());
            intent.putExtra("status", resp.errCode);
            intent.putExtra("errorStr", resp.errStr);
            sendBroadcast(intent);
        }
        finish();
    }
}
