/*
 * Shows the account-cancellation notice with a button that offers to call the support number. The
 * button opens a NormalPopup with that number. Choosing index 1 calls dialPhoneTel, which on
 * Android 6.0 and later checks CALL_PHONE and either asks for it or places the call at once. When
 * the permission prompt returns, onRequestPermissionsResult checks the permission again and places
 * the call if it is now granted.
 */
package com.zalvitro.pi.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.NormalPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityLogOutBinding;

/*
* 注销账户-提示页
*/
public class LogoutActivity extends BaseActivity<ActivityLogOutBinding, BaseViewModel> {
    /**
     * Rebuilt on each dial attempt with only the permissions that are still missing.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * ACTION_CALL dials directly and needs CALL_PHONE.
     */
    String[] permissions = {Manifest.permission.CALL_PHONE};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_log_out;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((v, ACTION_TYPE, extra) -> {
            if (ACTION_TYPE == 1 || ACTION_TYPE == 2) {
                onBackPressed();
            }
        });

        binding.callButton.setOnClickListener(v -> openDialogCallTell());
    }

    private void openDialogCallTell() {
        NormalPopup dialog = new NormalPopup(this,
                BaseApplication.getInstance().getString(R.string.title_contact_us), getString(R.string.contact_phone),false, 0,0);
        dialog.setClick(index -> {
            if (index == 1) {
                dialPhoneTel(getString(R.string.contact_phone));
            }
            // The popup closes after any choice, whether or not it was index 1.
            dialog.dismiss();
        });
        dialog.showPopupWindow();
    }

    public void dialPhoneTel(String phoneTel) {
        // Runtime permission checks apply from API 23 (M); below that the call is placed without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cleared so that repeated taps do not list the same permission twice.
            mPermissionList.clear();

            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }

            if (!mPermissionList.isEmpty()) {
                // Request code 1001 matches the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1001);
            } else {
                // This branch dials the contact_phone resource, while the pre-M branch dials the
                // phoneTel argument; the only caller passes that same string.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.contact_phone))));
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneTel));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Reads the current grant state instead of grantResults, so a denial just returns
            // without calling.
            boolean hasAll = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) ==
                    PackageManager.PERMISSION_GRANTED;
            if (hasAll) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.contact_phone))));
            }
        }
    }
}
