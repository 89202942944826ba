/*
 * Collects a name, an ID number and three ID-card photos (front, back, handheld) and submits them
 * for real-name verification. Tapping a tile sets classify and opens a camera/gallery popup.
 * onActivityResult chains the capture into an 800x500 crop and hands the cropped URI to
 * IdCardPhotoTask, which fills imgDataPositive, imgDataOpposite or imgDataAll. The submit handler
 * validates the ID and all three photos before calling RealNameViewModel.realNameSetting. A
 * successful submission shows a popup whose click returns RESULT_OK and closes the screen.
 */
package com.zalvitro.pi.ui.account.realname;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.PhotoUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ThreadUtils;
import unnamed.ActivityRealNameBinding;

public class RealNameActivity extends BaseActivity<ActivityRealNameBinding, RealNameViewModel> {
    private static final int IMAGE_FRONT = 0;
    private static final int IMAGE_BACK = 1;
    private static final int IMAGE_HOLD = 2;
    /**
     * Hand-off between a tile click and the photo pipeline. It stays set through the popup, the
     * capture and the crop, and IdCardPhotoTask reads it to pick the slot.
     */
    int classify = IMAGE_FRONT;
    /**
     * Raw bytes of each photo, written by IdCardPhotoTask. They are null until a photo loads, and
     * submit refuses to send while any of the three is null or empty.
     */
    byte[] imgDataPositive;
    byte[] imgDataOpposite;
    byte[] imgDataAll;

    /**
     * Skips Glide's memory and disk caches so the tile shows what the URI holds now, not an
     * earlier cached image. The image is center-cropped with 8 dp corners converted to pixels.
     */
    public static void displayCornerImage(Uri uri, ImageView photo) {
        Glide.with(photo.getContext())
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(8.0F))))
                .into(photo);
    }

    private void getIdCardPhoto(Uri uri) {
        ThreadUtils.runOnBackground(new IdCardPhotoTask(this, uri));
    }

    ItemPopup itemPopup;

    /**
     * Built on first use and then reused. setItemDismiss(false) keeps it open after a tap: it
     * closes only once a permission is granted, and the empty denial callbacks leave it open for
     * another choice. Item 1 opens the camera, item 2 the gallery.
     */
    private void showPhotoPopup() {
        if (itemPopup == null) {
            itemPopup = new ItemPopup(this);
            itemPopup.setItemData(R.array.account_real_name_popup)
                    .setCancelShow(true)
                    .setItemDismiss(false)
                    .setItemClick(item -> {
                        if (item == 1) {
                            PermissionHelper.getInstance().requestCameraAndStorage(() -> {
                                itemPopup.dismiss();
                                PhotoUtils.selectPhotoFromCamera(RealNameActivity.this, "id_card");
                            }, () -> {
                            });
                        }
                        if (item == 2) {
                            PermissionHelper.getInstance().requestStorage(() -> {
                                itemPopup.dismiss();
                                PhotoUtils.selectPhotoFromGallery(RealNameActivity.this);
                            }, () -> {
                            });
                        }
                    });
        }
        itemPopup.showPopupWindow();
    }

    /**
     * Any click on this popup closes it, sets RESULT_OK and finishes the screen, so success
     * reaches the caller only through this path.
     */
    private void showPopup() {
        NormalPopup popup = new NormalPopup(this
                , R.mipmap.ic_dialog_success
                , R.string.account_real_name_popup_left
                , R.string.account_real_name_popup_right);
        popup.setClick(item -> {
            popup.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        popup.showPopupWindow();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    @Override
    public int initVariableId() {
        // data binding id of the layout's view model variable
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        binding.submitButton.setOnClickListener(v -> {
            String name;
            String idCard;
            // Reading and checking run inside try so that a thrown exception becomes a warning
            // toast with its message instead of a crash.
            try {
                name = viewModel.name.get();
                idCard = viewModel.idCard.get();
                if (!EmojiUtils.IDCardValidate(idCard)) {
                    ToastUtils.showWarningShort("身份证号码错误");
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showWarningShort(e.getMessage());
                return;
            }

            // Photos are checked front, back, then handheld, and only the first missing one is
            // reported. For example, with the front loaded and the back missing, the user sees the
            // back warning even if the handheld photo is also absent.
            if (imgDataPositive == null || imgDataPositive.length <= 0) {
                ToastUtils.showWarningShort(R.string.account_real_name_need_front);
                return;
            }

            if (imgDataOpposite == null || imgDataOpposite.length <= 0) {
                ToastUtils.showWarningShort(R.string.account_real_name_need_back);
                return;
            }

            if (imgDataAll == null || imgDataAll.length <= 0) {
                ToastUtils.showWarningShort(R.string.account_real_name_need_hold);
                return;
            }

            // Disabling the button and clearing its text during the request blocks a duplicate
            // tap. The callback restores the button and hides the loading bar before acting on the
            // result.
            binding.submitButton.setEnabled(false);
            binding.submitButton.setText("");
            binding.loadingBar.setVisibility(View.VISIBLE);
            viewModel.realNameSetting(idCard, name, imgDataPositive, imgDataOpposite, imgDataAll, flag -> {
                binding.submitButton.setEnabled(true);
                binding.submitButton.setText(R.string.account_real_name_submit);
                binding.loadingBar.setVisibility(View.GONE);
                if (flag) {
                    showPopup();
                } else {
                    // On failure the screen stays open for a retry, and the view model has already
                    // shown the error toast.
                    setResult(RESULT_CANCELED);
                }
            });
        });

        // A single instance serves both fields, since its check reads both values on any change.
        ButtonStateCallback buttonStateCallback = new ButtonStateCallback(this);
        viewModel.name.addOnPropertyChangedCallback(buttonStateCallback);
        viewModel.idCard.addOnPropertyChangedCallback(buttonStateCallback);

        // The tile-to-classify pairing must match IdCardPhotoTask.onResult. backImage and
        // sampleImage1 set IMAGE_BACK, and frontImage and sampleImage2 set IMAGE_FRONT.
        binding.sampleImage1.setOnClickListener(v -> {
            classify = IMAGE_BACK;
            showPhotoPopup();
        });
        binding.backImage.setOnClickListener(v -> {
            classify = IMAGE_BACK;
            showPhotoPopup();
        });
        binding.sampleImage2.setOnClickListener(v -> {
            classify = IMAGE_FRONT;
            showPhotoPopup();
        });
        binding.frontImage.setOnClickListener(v -> {
            classify = IMAGE_FRONT;
            showPhotoPopup();
        });
        binding.sampleImage3.setOnClickListener(v -> {
            classify = IMAGE_HOLD;
            showPhotoPopup();
        });
        binding.handheldImage.setOnClickListener(v -> {
            classify = IMAGE_HOLD;
            showPhotoPopup();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Title bar actions 1 and 2 both go back; other actions are ignored.
        binding.titleBar.setListener((v, action, tag) -> {
            switch (action) {
                case 1:
                case 2:
                    onBackPressed();
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled capture, do nothing and leave the previous photo in
        // place. Only the crop result starts IdCardPhotoTask.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoUtils.REQUEST_CAMERA) {//相机

                // The camera writes to the URI from getSavePhotoUri, so that URI is cropped, not
                // the intent data.
                PhotoUtils.cropPhoto(this, PhotoUtils.getSavePhotoUri(), "photo_crop", 800, 500);//启动裁剪
            } else if (requestCode == PhotoUtils.REQUEST_GALLERY) {//相册

                // A gallery result without an intent has no URI to crop.
                if (data == null) {
                    return;
                }
                PhotoUtils.cropPhoto(this, data.getData(), "photo_crop", 800, 500);//启动裁剪
            } else if (requestCode == PhotoUtils.REQUEST_CROP) {//裁剪完成

                getIdCardPhoto(PhotoUtils.getCropImageUri());
            }
        }
    }
}
