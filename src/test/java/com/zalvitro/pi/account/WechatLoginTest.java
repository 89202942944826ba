/*
 * Tests WeChat login with no WeChat app installed. weChatGrants builds the SendAuth response
 * WeChat would send and delivers it to WXEntryActivity through the WeChat SDK's MMessageActV2,
 * under a context that reports WeChat's package name. A WeChat account with no bound phone leads
 * to BindPhoneActivity. There the test types a phone number, reads the SMS code from StubServer
 * into SendCodeActivity, and hands that activity's result back to the bind screen by hand. setUp
 * and pause frame each test as in SecurityTest, and SecurityTest also calls weChatGrants to bind
 * from the settings.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.bindphone.BindPhoneActivity;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UserSession;

/**
 * Log in with WeChat, binding a phone to a WeChat account that has none. WeChat itself is not on this
 * machine: the test hands its answer to the app as the WeChat app does (an intent to WXEntryActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    @Before
    public void setUp() {
        Account.server();
    }

    @After
    public void pause() {
        // Two seconds of main-looper time after each test. The second test also calls it between
        // its two log-ins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** WeChat grants the log-in: its answer (a SendAuth response with the code) goes to the app's WXEntryActivity. */
    static void weChatGrants(String code) {
        // Only the package name is overridden, so the SDK sees the sender as the WeChat package
        // while every other call goes to the application context.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful answer carrying the caller's code; the code selects which WeChat account
        // the stub server treats as logging in.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "yudo_app_launch_wechat";
        Bundle bundle = new Bundle();
        // The response is written into the bundle in the SDK's own format, so WXEntryActivity
        // parses it as it would a real answer.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The explicit target is this app's package and its WXEntryActivity class, the receiver
        // the SDK would address.
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send returns true once it has started the target activity; the started activity is then
        // taken with App.next.
        assertTrue(MMessageActV2.send(weChat, args));
        WXEntryActivity entry = App.next(WXEntryActivity.class);
        // A finishing entry activity shows the answer was consumed and passed on, not left on
        // screen.
        assertTrue("WeChat's answer handled", entry.isFinishing());
    }

    @Test
    public void aWechatAccountWithoutAPhoneBindsANewPhoneAndSetsAPassword() {
        LoginActivity login = Account.loginScreen();
        App.click(login.binding.btnWechatLogin);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        weChatGrants("wx-code-new-owner");
        BindPhoneActivity bind = App.next(BindPhoneActivity.class);
        // A WeChat account with no bound phone is not logged in yet; only binding completes the
        // log-in.
        assertFalse(UserSession.iamLoggedIn());
        Views.type(Views.input(bind, 0), "13700000007");
        App.click(bind.binding.getCodeButton);
        SendCodeActivity code = App.next(SendCodeActivity.class);
        // The code typed is the last one the stub server issued to this number, so the check
        // succeeds.
        code.binding.codeInput.getEditText().setText(StubServer.lastSmsCode("13700000007"));
        App.until("the code check", code::isFinishing);
        // Robolectric does not carry a result back by itself, so the bind screen receives the code
        // screen's result code and intent here, matched to the intent it started.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent,
                shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        App.idle();

        // After the code step, the form's first two inputs take the new password and its
        // confirmation.
        Views.type(Views.input(bind, 0), Account.PASSWORD);
        Views.type(Views.input(bind, 1), Account.PASSWORD);
        App.click(bind.binding.commitButton);
        App.next(MainActivity.class);
        assertTrue(UserSession.iamLoggedIn());
        assertEquals("13700000007", UserSession.getLoginPhone());
    }

    @Test
    public void aBoundWechatAccountLogsInAtOnce() {
        // the WeChat account is bound to the demo account from a first WeChat log-in that bound its phone
        Account.loginScreen();
        // The first grant with this code still lands on the bind screen; binding the existing demo
        // number links this WeChat account to it.
        weChatGrants("wx-code-demo-owner");
        BindPhoneActivity bind = App.next(BindPhoneActivity.class);
        Views.type(Views.input(bind, 0), "13800000001");
        App.click(bind.binding.getCodeButton);
        SendCodeActivity code = App.next(SendCodeActivity.class);
        code.binding.codeInput.getEditText().setText(StubServer.lastSmsCode("13800000001"));
        App.until("the code check", code::isFinishing);
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent,
                shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        // an account with a password is bound after the code alone
        App.next(MainActivity.class);
        assertTrue(UserSession.iamLoggedIn());
        // Clears the session only, so the WeChat binding stays on the server for the second
        // log-in.
        UserSession.clearToken();
        pause();

        LoginActivity login = Account.loginScreen();
        weChatGrants("wx-code-demo-owner");
        // The same code now logs in directly: the login screen closes without a bind step.
        App.until("the log-in", login::isFinishing);
        assertTrue(UserSession.iamLoggedIn());
        assertEquals("13800000001", UserSession.getLoginPhone());
    }
}
