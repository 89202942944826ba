/*
 * Profile-edit screen that loads user info to fill the identity status, hobby chips and
 * like-record privacy switch, and lets the user change avatar and hobbies. An avatar change runs
 * camera or gallery, then crop, then a background save, with each step chained through
 * onActivityResult request codes. Server results reach onResponseSuccess after initData registers
 * this activity with the view model. An UpdateUserInfoEvent is posted on EventBus whenever the
 * activity is destroyed.
 */
package com.zalvitro.pi.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateUserInfoEvent;
import com.zalvitro.pi.model.my.UserInfoEntity;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.PhotoUtils;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityMyInfoBinding;
import unnamed.ResponseCallback;
import unnamed.ThreadUtils;
import unnamed.UserSession;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding, MyInfoViewModel> implements ResponseCallback {

    /**
     * Built on the first avatar tap and reused for every later tap.
     */
    ItemPopup itemPopup;
    /**
     * Latest user-info response; null until the first one arrives. The hobby row and
     * initChildViews both read it.
     */
    private UserInfoEntity userInfoEntity;
    int mRegStatus;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        // Registration comes before the two requests below so their responses reach this
        // activity's callbacks.
        viewModel.bindListener(this);
        viewModel.context.set(this);
        // The real-name button stays disabled until a user-info response arrives with regStatus 0 to 3.
        binding.realNameButton.setEnabled(false);
        viewModel.reqUserInfo();
        viewModel.getTrade();

        binding.realNameButton.setOnClickListener(new RealNameCheckClickListener(this, 500L));

        binding.hobbyRow.setOnClickListener((view) -> {
            //修改爱好
            Bundle bundle = new Bundle();
            // Current hobbies are passed under key "data" when known; before the first response
            // the bundle is empty. With RESULT_OK, request code 8 makes onActivityResult reload
            // user info.
            if (userInfoEntity != null) bundle.putString("data", userInfoEntity.getHobby());
            startActivityForResult(ChangeHobbiesActivity.class, bundle, 8);
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((button, which, tag) -> {
            // Title-bar events 1 and 2 both go back; others are ignored.
            if ((which == 1) || (which == 2)) {
                onBackPressed();
            }
        });
        binding.tvSign.addTextChangedListener(new InfoTextWatcher(this));
        binding.avatarLayout.setOnClickListener(v -> {
            // The item handler is wired only when the popup is first created, so later taps just
            // show the same popup.
            if (itemPopup == null) {
                itemPopup = new ItemPopup(this);
                itemPopup.setItemData(R.array.avatar_options).setCancelShow(true)
                        .setItemDismiss(false).setItemClick(isLeft -> {
                    // Item 1 opens the camera and needs camera and storage permission. Item 2
                    // opens the gallery and needs storage only.
                    if (isLeft == 1) {
                        //打开相机
                        PermissionHelper.getInstance().requestCameraAndStorage(
                                () -> {
                                    itemPopup.dismiss();
                                    PhotoUtils.selectPhotoFromCamera(MyInfoActivity.this, "avatar");
                                },
                                () -> {
                                }
                        );
                    }
                    if (isLeft == 2) {
                        //打开相册
                        PermissionHelper.getInstance().requestStorage(
                                () -> {
                                    itemPopup.dismiss();
                                    PhotoUtils.selectPhotoFromGallery(MyInfoActivity.this);
                                },
                                () -> {
                                }
                        );
                    }
                });
            }
            itemPopup.showPopupWindow();
        });

        binding.likeSwitch.setOnClickListener(v -> {
            // Sends the switch's new checked state right after the tap.
            viewModel.setLikeRecordPrivacy(binding.likeSwitch.isChecked());
        });
    }

    /**
     * 显示选择后或拍照完成的图片
     *
     * @param imageView    显示图片的控件
     * @param modifyAvatar 图片文件
     */
    public void displayRoundImage(ImageView imageView, File modifyAvatar) {

        // Skips both caches so the image is read from the file each time. It is center-cropped,
        // then circle-cropped, and the load outcome goes to PhotoLoadListener.
        Glide.with(imageView.getContext()).load(Uri.fromFile(modifyAvatar))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).listener(new PhotoLoadListener(MyInfoActivity.this)).into(imageView);
    }

    //修改头像
    private void modifyIcon(Uri imageUri) {
        // The cropped image is handed to PhotoSaveTask on a background thread, keeping the main
        // thread free.
        ThreadUtils.runOnBackground(new PhotoSaveTask(this, imageUri));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes 1, 106 and 8 reload user info and stop. Camera
        // and gallery results go to an 800 by 800 crop, a gallery result with null data is
        // ignored, and a crop result goes on to modifyIcon.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1
                    || requestCode == 106
                    || requestCode == 8) {
                viewModel.reqUserInfo();
                return;
            }

            if (requestCode == PhotoUtils.REQUEST_CAMERA) {
                PhotoUtils.cropPhoto(this, PhotoUtils.getSavePhotoUri(), "photo_crop", 800, 800);
            }

            if (requestCode == PhotoUtils.REQUEST_GALLERY) {
                if (data == null) {
                    return;
                }
                PhotoUtils.cropPhoto(this, data.getData(), "photo_crop", 800, 800);
            }
            if (requestCode == PhotoUtils.REQUEST_CROP) {
                modifyIcon(PhotoUtils.getCropImageUri());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    @Override
    public void onResponseSuccess(int tag, Object data) {
        if (data == null) {
            return;
        }
        if (tag == 0) {
            userInfoEntity = (UserInfoEntity) data;
            if (userInfoEntity == null) return;
            // Chips are rebuilt only when hobby text is present; otherwise the existing chips
            // stay.
            if (!TextUtils.isEmpty(userInfoEntity.getHobby())) {
                initChildViews();
            }
            // isShowLikeRecords 1 checks the switch; any other value unchecks it.
            binding.likeSwitch.setChecked(userInfoEntity.getIsShowLikeRecords() == 1);
            // Kept in a field so it survives past this response.
            mRegStatus = userInfoEntity.getRegStatus();
            // regStatus 0 to 3 each pick a label and color. Any other value leaves the real-name button disabled.
            if (mRegStatus == 0) {
                binding.identityText.setText(userInfoEntity.getUserName());
                binding.identityText.setTextColor(getResources().getColor(R.color.color_888888));
                binding.realNameButton.setEnabled(true);

            } else if (mRegStatus == 1) {
                binding.identityText.setText(getResources().getString(R.string.have_not_vip_status));
                binding.identityText.setTextColor(getResources().getColor(R.color.color_D50000));
                binding.realNameButton.setEnabled(true);

            } else if (mRegStatus == 2) {
                binding.identityText.setText(getResources().getString(R.string.have_expired_vip_status));
                binding.identityText.setTextColor(getResources().getColor(R.color.color_FBBD30));
                binding.realNameButton.setEnabled(true);

            } else if (mRegStatus == 3) {
                binding.identityText.setText(getResources().getString(R.string.have_vip_status));
                binding.identityText.setTextColor(getResources().getColor(R.color.color_5DC13E));
                binding.realNameButton.setEnabled(true);
            }

        }

    }


    private void initChildViews() {
        // Cleared first so repeated responses don't stack duplicate chips.
        binding.hobbyContainer.removeAllViews();
        // Example: "a,b" gives two chips. String.split drops trailing empty strings, so "a,b,"
        // also gives two.
        String[] split = userInfoEntity.getHobbyTitleList().split(",");
        int size = split.length;
        if (size <= 0) {
            binding.hobbyContainer.setVisibility(View.GONE);
        } else {
            binding.hobbyContainer.setVisibility(View.VISIBLE);
            for (String s : split) {
                View child = View.inflate(this, R.layout.item_hobbies_view, null);
                TextView hobbyView = child.findViewById(R.id.hobby_tips_view);
                hobbyView.setText(s);
                binding.hobbyContainer.addView(child);
            }
        }
    }

    /**
     * Failures are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void onResponseFailure(int tag, Object data) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Without a token, the view model's enabled field is false whatever the car type.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            viewModel.enabled.set(false);
        } else {
            // enabled only when a car type is set and it is not "0"
            viewModel.enabled.set(!TextUtils.isEmpty(UserSession.getCarType()) && !UserSession.getCarType().equals("0"));
        }
    }
}
