/*
 * Serves as a base activity for account screens: it hands runtime permission results to
 * PermissionUtils together with a PhonePermissionCallback, and it offers a blocking dialog that
 * leads the user to this app's system settings page. Subclasses supply the binding and view model
 * types. PhonePermissionCallback opens that dialog when the phone-state permission was refused and
 * the system will no longer prompt for it.
 */
package com.zalvitro.pi.ui.account;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.databinding.ViewDataBinding;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.PermissionUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class AccountActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    private final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback also gets this result's permissions array, because its handlers look for
        // READ_PHONE_STATE in that array rather than in their own arguments.
        PermissionUtils.onRequestMorePermissionsResult(this, permissions,
                new PhonePermissionCallback(this, permissions));
    }

    /**
     * 显示缺失权限提示
     */
    final void showMissingPermissionDialog() {
        try {
            // Package-private and final so PhonePermissionCallback in the same package can open
            // it. setCancelable(false) leaves only the two buttons, so the user must either close
            // this activity or go to settings.
            AlertDialog.Builder builder = new AlertDialog.Builder(AccountActivity.this);
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(getResources().getString(R.string.permission_missing_tip));
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                try {
                    // Cancel closes the whole activity, so the screen is not left open without the
                    // permission it asked for.
                    AccountActivity.this.finish();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
            builder.setPositiveButton(R.string.go_setting, (dialog, which) -> {
                try {
                    startAppSettings();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启设置应用权限
     */
    private void startAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" scheme with this app's package name opens the settings screen on this
            // app's own details page, where its permissions can be granted.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
