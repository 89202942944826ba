/*
 * Receives the results of WeChat log-in and share requests through the SDK's handleIntent, which
 * hands them to onReq or onResp on this activity. onResp turns successful results into EventBus
 * events. Both the first launch and a relaunch through onNewIntent go through handle, and each
 * callback ends the activity.
 */
package com.zalvitro.pi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.WechatLoginEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;

import me.goldze.mvvmhabit.utils.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answers come back here (the SDK opens {applicationId}.wxapi.WXEntryActivity): a granted
 * log-in posts WechatLoginEvent with its code, a completed share posts WechatShareEvent. Cancelled
 * or failed answers post nothing. The screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent for the relaunched screen.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When the SDK does not accept the intent, the screen closes here instead of in onReq or
        // onResp.
        if (!YunduApplication.getIWXAPI().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.d("WXEntryActivity onResp type=" + resp.getType() + " errCode=" + resp.errCode);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // A SENDAUTH response is read as SendAuth.Resp to get its authorization code.
                EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code));
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                EventBus.getDefault().post(new WechatShareEvent());
            }
        }
        finish();
    }
}
