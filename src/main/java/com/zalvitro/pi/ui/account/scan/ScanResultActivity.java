/*
 * Shows the outcome of a scan passed in the "qrcode" extra and, for a login code, lets the user
 * confirm the login. initData registers this activity as the view model's callback and then picks
 * one of four states from the string. Confirming sends the code through the view model, whose
 * reply arrives in onResponseSuccess or onResponseFailure tagged with TAG_LOGIN.
 */
package com.zalvitro.pi.ui.account.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.LayoutScanResultBinding;
import unnamed.ResponseCallback;

public class ScanResultActivity extends BaseActivity<LayoutScanResultBinding, ScanViewModel> implements ResponseCallback {

    /**
     * Tag sent with the login request and matched in onResponseSuccess.
     */
    private static final int TAG_LOGIN = 0;
    @Override
    public void initData() {
        super.initData();
        viewModel.bindListener(this);
        // Title-bar actions 1 and 2 both go back to the scanner and finish this screen.
        binding.titleBar.setListener((container, action, url) -> {
            if (action == 1 || action == 2) {
                startActivity(BarcodeScanningActivity.class);
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            String qrcode = intent.getStringExtra("qrcode");
            Log.d("ScanResultActivity", "initData qrcode="+qrcode);
            // A missing or empty code means that no code was detected in the image, which is shown
            // with its own error icon.
            if (TextUtils.isEmpty(qrcode)) {
                Log.d("ScanResultActivity", "initData qrcode1=");
                binding.layoutResultFailure.setVisibility(View.VISIBLE);
                binding.layoutLoginConfirm.setVisibility(View.GONE);
                binding.ivResultIcon.setBackgroundResource(R.drawable.ic_scan_err_);
                binding.tvResultTitle.setText("扫描失败");
                binding.tvResultMessage.setText("该图片未检测到二维码");
            } else if (!qrcode.contains("yudo")) {
                Log.d("ScanResultActivity", "initData qrcode2=");
                binding.layoutResultFailure.setVisibility(View.VISIBLE);
                binding.layoutLoginConfirm.setVisibility(View.GONE);
                binding.ivResultIcon.setBackgroundResource(R.drawable.ic_scan_err);
                binding.tvResultTitle.setText("扫描失败");
                binding.tvResultMessage.setText("该二维码不属于示例应用");
            } else if (qrcode.contains("type=1")){
                Log.d("ScanResultActivity", "initData qrcode3=");
                binding.layoutResultFailure.setVisibility(View.GONE);
                binding.layoutLoginConfirm.setVisibility(View.VISIBLE);
                binding.btnConfirmLogin.setOnClickListener((v) -> {
                    viewModel.personalCenterLogin(TAG_LOGIN, qrcode);
                });
                binding.btnRescan.setOnClickListener((v) -> {
                    startActivity(BarcodeScanningActivity.class);
                    finish();
                });
            } else {
                    // A recognised code of any other type is reported as invalid.
                    binding.layoutResultFailure.setVisibility(View.VISIBLE);
                    binding.layoutLoginConfirm.setVisibility(View.GONE);
                    binding.ivResultIcon.setBackgroundResource(R.drawable.ic_scan_err);
                    binding.tvResultTitle.setText("扫描失败");
                    binding.tvResultMessage.setText("该二维码无效");
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.layout_scan_result;
    }

    @Override
    public int initVariableId() {
        return com.zalvitro.databinding.BR.vm;
    }

    @Override
    public void onResponseSuccess(int tag, Object object) {
        if (tag == TAG_LOGIN) {
            ToastUtils.showWarningShort("登录成功");
            finish();
        }
    }

    @Override
    public void onResponseFailure(int tag, Object object) {
        // The payload is cast to String, which matches the messages that
        // PersonalCenterLoginObserver passes.
        ToastUtils.showWarningShort((String)object);
    }
}
