/*
 * Lets a user attach a vehicle by retyping the VIN the screen was opened with and supplying a
 * cropped driving-licence photo, then submits both through BindCarViewModel. Photos come from the
 * camera or the gallery via a popup and pass through a crop step in onActivityResult.
 * DrivingLicenseTask then compresses each crop to a cache file and writes it back into
 * viewModel.drivingLicense. After a successful bind, the user's status decides whether the screen
 * finishes with RESULT_OK or first opens ModifyGestureActivity under request 8, whose return also
 * finishes it. Typed fields and the photo path survive recreation through the saved-instance
 * bundle.
 */
package com.zalvitro.pi.ui.account.bindcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.PhotoUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.CacheUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityBindcarBinding;
import unnamed.ThreadUtils;
import unnamed.UserSession;

public class BindCarActivity extends BaseActivity<ActivityBindcarBinding, BindCarViewModel> {

    /**
     * VIN the caller passed under extra "r". The typed VIN must equal it exactly, case included,
     * before submitting. It is replaced in initData, so if the extra is absent it becomes null and
     * no non-empty input matches.
     */
    private String mVin = "";
    //截图产生的uri
    Uri mUri;

    /**
     * Created on first use in showPopup and reused afterwards, so its item click handler is
     * attached only once.
     */
    ItemPopup itemPopup;

    /**
     * Both memory and disk caching are off, so each call decodes the uri afresh. The image is
     * centre-cropped and then given 8 dp rounded corners.
     */
    final void displayCornerImage(Uri uri, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(8.0f))))
                .into(imageView);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bindcar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData() {
        super.initData();

        mVin = getIntent().getStringExtra("r");

        // The commit button starts enabled; missing or wrong input is reported by the click
        // handler rather than by disabling the button.
        binding.btnCommit.setEnabled(true);
        binding.btnCommit.setBackground(getResources().getDrawable(R.drawable.login_btn_default));
        binding.btnCommit.setTextColor(getResources().getColor(R.color.login_all_background));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Left icon codes 1 and 2 both act as back; other title bar clicks are ignored.
        binding.titleBar.setListener((v, leftIcon, title) -> {
            if (leftIcon == 1 || leftIcon == 2) {
                onBackPressed();
            }
        });
        // Checks run in order: VIN present, VIN equal to mVin, photo chosen. The first check that
        // fails shows a warning and returns before any control is locked.
        binding.btnCommit.setOnClickListener(v -> {
            final String inputVin = viewModel.vin.get();
            if (inputVin == null || TextUtils.isEmpty(inputVin)) {
                ToastUtils.showWarningShort("请输入车架号");
                return;
            }
            if (!TextUtils.equals(mVin, inputVin)) {
                ToastUtils.showWarningShort("您输入的车架号不正确");
                return;
            }
            File file = viewModel.drivingLicense.get();
            if (file == null) {
                ToastUtils.showWarningShort("请上传行驶证照片");
                return;
            }
            // Locks every input and swaps the button text for the loading view, so a second tap
            // cannot start a parallel submission; the callback paths below restore them.
            binding.btnCommit.setEnabled(false);
            binding.ivAddLicense.setEnabled(false);
            binding.ivDrivingLicense.setEnabled(false);
            binding.inputLayout.setEnabled(false);
            binding.btnCommit.setText("");
            binding.loadingView.setVisibility(View.VISIBLE);
            viewModel.bindCarCommit(flag -> {
                if (flag != null && flag) {
                    // Status is only queried after a successful bind; true means the user's
                    // gesture flag is "1", as decided in BindCarViewModel.getUserStatus.
                    viewModel.getUserStatus(status -> {
                        binding.btnCommit.setEnabled(true);
                        binding.ivAddLicense.setEnabled(true);
                        binding.ivDrivingLicense.setEnabled(true);
                        binding.inputLayout.setEnabled(true);
                        binding.btnCommit.setText(getResources().getString(R.string.database_btn_sure));
                        binding.loadingView.setVisibility(View.GONE);

                        if (status != null && status) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Without that flag the user is sent to ModifyGestureActivity. Request
                            // code 8 is handled in onActivityResult, which finishes this screen
                            // with RESULT_OK when it returns.
                            Intent startIntent = new Intent(BindCarActivity.this, ModifyGestureActivity.class);
                            startIntent.putExtra("a", UserSession.getLoginPhone());
                            startIntent.putExtra("x", 2);
                            startIntent.putExtra("y", 2);
                            startActivityForResult(startIntent, 8);
                        }
                    });
                } else {
                    binding.btnCommit.setEnabled(true);
                    binding.ivAddLicense.setEnabled(true);
                    binding.ivDrivingLicense.setEnabled(true);
                    binding.inputLayout.setEnabled(true);
                    binding.btnCommit.setText(getResources().getString(R.string.database_btn_sure));
                    binding.loadingView.setVisibility(View.GONE);
                    // A failed bind records RESULT_CANCELED but keeps the screen open, so the user
                    // can retry.
                    setResult(RESULT_CANCELED);
                }
            });
        });

        //省份选择提示绑定
        viewModel.province.addOnPropertyChangedCallback(new ProvinceTextObserver(this));
        // The observer is registered first, so this initial value, and any value restored later,
        // reaches the province text.
        viewModel.province.set("闽");

        binding.ivAddLicense.setOnClickListener(v -> {
            showPopup();
        });

        binding.ivDrivingLicense.setOnClickListener(v -> {
            showPopup();
        });
    }

    /**
     * Position 1 takes a camera photo after camera and storage permission, and position 2 picks
     * from the gallery after storage permission. A denial does nothing and the popup stays open.
     * Either grant first clears the current licence file, so the new photo must finish cropping
     * and compressing before commit passes the photo check.
     */
    private void showPopup() {
        if (itemPopup == null) {
            itemPopup = new ItemPopup(BindCarActivity.this);
            itemPopup.setItemData(R.array.item_driving_license_photoes)
                    .setCancelShow(true)
                    .setItemDismiss(false)
                    .setItemClick(position -> {
                        if (position == 1) {
                            PermissionHelper permissionHelper = PermissionHelper.getInstance();
                            permissionHelper.requestCameraAndStorage(() -> {
                                        itemPopup.dismiss();
                                        initPhoto();
                                        viewModel.drivingLicense.set(null);
                                        PhotoUtils.selectPhotoFromCamera(BindCarActivity.this, "licence");
                                    },
                                    () -> {
                                    });
                        }
                        if (position == 2) {
                            PermissionHelper permissionHelper = PermissionHelper.getInstance();
                            permissionHelper.requestStorage(() -> {
                                        itemPopup.dismiss();
                                        initPhoto();
                                        viewModel.drivingLicense.set(null);
                                        PhotoUtils.selectPhotoFromGallery(BindCarActivity.this);
                                    },
                                    () -> {
                                    });

                        }
                    });
        }

        itemPopup.showPopupWindow();
    }

    /**
     * Only RESULT_OK results reach the switch. The photo chain runs camera or gallery, then a crop
     * to 800 by 500 named "photo_crop", then compression of the crop on a background thread.
     * Request 8 finishes with RESULT_OK whatever the gesture screen returned, because the check
     * after the switch ignores resultCode.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // Province returned under extra "h"; a missing intent clears it to an empty
                    // string.
                    viewModel.province.set(data == null ? "" : data.getStringExtra("h"));
                    break;
                case 8:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case PhotoUtils.REQUEST_CAMERA:
                    // The camera wrote to the uri PhotoUtils kept, so the returned intent is not
                    // read here.
                    final Uri imageUri = PhotoUtils.getSavePhotoUri();
                    PhotoUtils.cropPhoto(this, imageUri, "photo_crop",800,500);
                    break;
                case PhotoUtils.REQUEST_GALLERY:
                    // A gallery result with no intent returns here without reaching
                    // super.onActivityResult.
                    if (data == null) {
                        return;
                    }
                    final Uri uri = data.getData();
                    PhotoUtils.cropPhoto(this, uri, "photo_crop",800,500);
                    break;
                case PhotoUtils.REQUEST_CROP:
                    getDrivingLicense(PhotoUtils.getCropImageUri());
                    break;
                default:
                    break;
            }
        }
        if (requestCode == 8) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getDrivingLicense(Uri imageUri) {
        // Decoding and compressing run off the main thread; the task then writes the file and the
        // preview back into this activity.
        ThreadUtils.runOnBackground(new DrivingLicenseTask(this, imageUri));
    }

    private void initPhoto() {
        // Prepares the capture uri under the name "licence", the same name passed to
        // selectPhotoFromCamera.
        mUri = CacheUtils.CreateUri("licence");// 初始化产生的uri
    }

    /**
     * 要保存状态的control:
     * vin,province,carNum,drivingLicense
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        //恢复输入
        viewModel.vin.set(savedInstanceState.getString("vinObs"));
        viewModel.province.set(savedInstanceState.getString("provinceObs"));
        viewModel.carNum.set(savedInstanceState.getString("carNumObs"));

        //恢复图片
        String photoPath = savedInstanceState.getString("drivingLicenseObs");
        // An empty path, which onSaveInstanceState writes when no photo was chosen, means no
        // photo, so the field is cleared instead of building a File from it.
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            // After recreation the preview shows the compressed cache file itself, not the crop
            // uri that was shown before.
            mUri = Uri.fromFile(file);
            displayCornerImage(mUri, binding.ivDrivingLicense);
            viewModel.drivingLicense.set(file);
        } else {
            viewModel.drivingLicense.set(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存已经输入的主要属性
        outState.putString("vinObs", viewModel.vin.get());
        outState.putString("provinceObs", viewModel.province.get());
        outState.putString("carNumObs", viewModel.carNum.get());
        File photoFile = viewModel.drivingLicense.get();
        // Only the file path is stored; an empty string marks "no photo" for
        // onRestoreInstanceState.
        outState.putString("drivingLicenseObs", photoFile == null ? "" : photoFile.getPath());
    }

}
