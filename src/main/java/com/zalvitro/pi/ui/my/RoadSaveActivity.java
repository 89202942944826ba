/*
 * Screen whose call button asks, through a popup, whether to phone the third_party_phone number,
 * and then places the call with ACTION_CALL. On API 23 and later the CALL_PHONE permission is
 * checked at runtime; if it is missing it is requested with code 1001, and
 * onRequestPermissionsResult dials once it has been granted.
 */
package com.zalvitro.pi.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.NormalPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityRoadSaveBinding;

public class RoadSaveActivity extends BaseActivity<ActivityRoadSaveBinding, BaseViewModel> {

    /**
     * Filled by dialPhoneTel with the permissions still denied, and cleared at the start of each
     * check.
     */
    List<String> mPermissionList = new ArrayList<>();
    String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_road_save;
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, type, content) -> {
            if (type == 1 ||
                type == 2) {
                onBackPressed();
            }
        });

        // The call button only opens the confirming popup; dialing waits for the user's choice.
        binding.callButton.setOnClickListener(view -> openDialogCallTell());
    }


    private void openDialogCallTell() {
        NormalPopup popup = new NormalPopup(this, BaseApplication.getInstance().getString(R.string.home_dial_call),
            getString(R.string.third_party_phone), false, 0, 0);
        // Only choice 1 dials; the popup is dismissed for any choice.
        popup.setClick((i) -> {
            if (i == 1) {
                dialPhoneTel(getString(R.string.third_party_phone));
            }
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * ACTION_CALL places the call without a confirmation screen, so it needs CALL_PHONE. On API 23
     * and later the number comes from the third_party_phone string; below 23 it is the phone
     * argument, and the permission is granted at install time, so no check runs.
     */
    public void dialPhoneTel(String phone) {
        if (Build.VERSION.SDK_INT >= 23) {
            mPermissionList.clear();//清空没有通过的权限
            //逐个判断是否还有未通过的权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // A non-empty list means a runtime request, and the dial then waits for
            // onRequestPermissionsResult.
            if (!mPermissionList.isEmpty()) {
                //请求权限方法
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]),
                    1001);
            } else {
                //拨号
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.third_party_phone)));
                startActivity(intent);
            }
        } else {
            //拨号
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the request made in dialPhoneTel. The permission is checked again instead
        // of reading grantResults, so a denial does nothing.
        if (requestCode == 1001) {
            if (ContextCompat.checkSelfPermission(this.getApplication(), Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
                //拨号
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.third_party_phone)));
                startActivity(intent);
            }
        }
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
