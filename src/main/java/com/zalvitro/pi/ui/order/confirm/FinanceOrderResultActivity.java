/*
 * Shows the result screen after a finance order, clears the saved buy-car choices for the current
 * user, and offers two actions: call customer service or open the order's detail. Calling goes
 * through a confirmation popup and then, on API 23 and above, a CALL_PHONE check. A missing
 * permission is requested, and the call is retried from the permission result. Back and both
 * title-bar actions 1 and 2 start the main screen instead of closing this one.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.order.detail.FinanceOrderDetailActivity;
import com.zalvitro.pi.views.popup.NormalPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ActivityFinanceOrderResultBinding;
import unnamed.UserSession;

public class FinanceOrderResultActivity
        extends BaseActivity<ActivityFinanceOrderResultBinding, BuyCarApplicantInfoViewModel> {

    /**
     * Read from the "order_id" extra in initData and passed on unchanged to the detail screen; it
     * is null if the extra is absent.
     */
    private String orderId;
    /**
     * A scratch list of permissions not yet granted, cleared at the start of each dial attempt so
     * earlier checks do not carry over.
     */
    List<String> mPermissionList = new ArrayList<>();
    String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_finance_order_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void openDialogCallTell() {
        // The contact phone string resource becomes the popup's message text.
        String carPrice = getString(R.string.contact_phone);
        NormalPopup orderStatusPopup =
                new NormalPopup(
                        this,
                        BaseApplication.getInstance().getString(R.string.contact_service),
                        carPrice,
                        false,
                        0,
                        0);
        // Button index 1 dials; every button press, including that one, dismisses the popup
        // afterwards.
        orderStatusPopup.setClick(
                which -> {
                    if (which == 1) {
                        dialPhoneTel(getString(R.string.contact_phone));
                    }
                    orderStatusPopup.dismiss();
                });
        orderStatusPopup.showPopupWindow();
    }

    public void dialPhoneTel(String tell) {

        // Below API 23 permissions are granted at install time, so the call intent starts at once
        // with the passed number.
        if (Build.VERSION.SDK_INT >= 23) {
            mPermissionList.clear();
            //判断哪些权限未授予
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }
            //判断是否为空
            if (!mPermissionList.isEmpty()) {//未授予的权限为空表示都授予了
                // Request code 1000 is the value onRequestPermissionsResult matches; the call
                // waits for that callback instead of starting here.
                ActivityCompat.requestPermissions(
                        this, mPermissionList.toArray(new String[mPermissionList.size()]), 1000);
            } else {//请求的权限组都已经申请成功了
                Intent intent =
                        new Intent(
                                Intent.ACTION_CALL,
                                Uri.parse("tel:" + getString(R.string.contact_phone)));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Only the first grant result is checked, which covers the single permission in the array;
        // a denial or an empty result ends the flow with no call.
        if (requestCode == 1000 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialPhoneTel(getString(R.string.contact_phone));
        }
    }

    @Override
    public void initData() {
        // Base setup runs first, then the saved buy-car choices are reset. Every key is suffixed
        // with the current user id, so only that user's entries change: numeric keys go back to 0
        // and text keys to empty strings.
        super.initData();
        //清空买车信息
        SPUtils.getInstance()
                .put("buy_car_seriesid" + UserSession.getUserId(), 0);
        SPUtils.getInstance()
                .put("buy_car_choose_type" + UserSession.getUserId(), "");
        SPUtils.getInstance()
                .put("buy_car_choose_version" + UserSession.getUserId(), "");
        SPUtils.getInstance()
                .put(
                        "buy_car_choose_outlook_color" + UserSession.getUserId(),
                        "");
        SPUtils.getInstance()
                .put(
                        "buy_car_choose_outlook_color_id" + UserSession.getUserId(),
                        "");
        SPUtils.getInstance()
                .put("buy_car_choose_inside_color" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("buy_car_price" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("buy_car_id" + UserSession.getUserId(), 0);
        SPUtils.getInstance().put("buy_car_choose_img" + UserSession.getUserId(), "");

        // The click lambda below reads this field, so the id is in place before any tap can start
        // the detail screen.
        orderId = getIntent().getStringExtra("order_id");
        binding.tvCallService.setOnClickListener(view -> openDialogCallTell());
        binding.tvViewOrder.setOnClickListener(
                v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderId);
                    bundle.putBoolean("buy_car_back_home", true);
                    startActivity(FinanceOrderDetailActivity.class, bundle);
                });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setListener(
                (v, which, type) -> {
                    // Title-bar actions 1 and 2 both go through onBackPressed so they share its
                    // navigation; other values do nothing.
                    if (which == 1 || which == 2) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // 跳转首页
        Bundle bundle = new Bundle();
        // super.onBackPressed is not called; back only starts MainActivity with "p" set to 2.
        bundle.putInt("p", 2);
        startActivity(MainActivity.class, bundle);
    }
}
