/*
 * First-run profile screen that collects gender, birthday and area. Each choice updates its own
 * field and then calls updateSubmitStatus, which enables the submit button only when all three are
 * set. Submit shows a loading bar and asks UserGuideViewModel to send gender with request code 0;
 * the view model's callbacks, bound in initData, drive the rest of the chain through
 * onResponseSuccess and onResponseFailure.
 */
package com.zalvitro.pi.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.addressselector.ItemAddressBean;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;
import com.zalvitro.pi.views.popup.BirthdayPickerPopup;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;

import unnamed.ResponseCallback;
import unnamed.ActivityUserGuideBinding;

public class UserGuideActivity extends BaseActivity<ActivityUserGuideBinding, UserGuideViewModel>
        implements ResponseCallback {

    private String mBirthday;
    private String mAddress;
    /**
     * -1 means no gender has been chosen; the gender taps set 0 or 1.
     */
    private int sex = -1;

    /**
     * Style and enabled state come from the same test. For example, sex 0 with a birthday but an
     * empty address gives the gray style and a disabled button.
     */
    private void updateSubmitStatus() {
        if (sex > -1 && !TextUtils.isEmpty(mBirthday) && !TextUtils.isEmpty(mAddress)) {
            binding.submitText.setBackgroundResource(R.drawable.bg_button_day_mode2);
            binding.submitText.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            binding.submitText.setBackgroundResource(R.drawable.bg_button_gray);
            binding.submitText.setTextColor(getResources().getColor(R.color.colorHint));
        }
        binding.submitText.setEnabled(sex > -1 && !TextUtils.isEmpty(mBirthday) && !TextUtils.isEmpty(mAddress));
    }

    @Override
    public void initData() {
        // Binding here routes the view model's request results to this activity's callbacks.
        viewModel.bindListener(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_guide;
    }

    @Override
    public void initViewObservable() {
        // Shows a notice popup; what happens after it closes is up to UserGuideDismissListener.
        binding.imageView3.setOnClickListener(view -> {
            BasePopupWindow popupWindow = new NormalPopup(this, "", "后续可在个人资料中进行完善哦~",
                    true, 0, 0);
            popupWindow.showPopupWindow();
            popupWindow.setOnDismissListener(new UserGuideDismissListener(this));
        });

        binding.imageView4.setOnClickListener(view -> {
            // The guard skips the work when this gender is already chosen; a change swaps all four
            // images to match.
            if (sex != 1) {
                sex = 1;
                binding.imageView1.setImageResource(R.drawable.ic_male_normal);
                binding.imageView2.setImageResource(R.drawable.ic_female_checked);
                binding.imageView4.setImageResource(R.mipmap.guide_gender_female);
                binding.imageView5.setImageResource(R.drawable.ic_female_normal);
                updateSubmitStatus();
            }
        });

        binding.imageView1.setOnClickListener(view -> {
            if (sex != 0) {
                sex = 0;
                binding.imageView1.setImageResource(R.drawable.ic_male_checked);
                binding.imageView2.setImageResource(R.drawable.ic_female_normal);
                binding.imageView4.setImageResource(R.mipmap.guide_gender_male);
                binding.imageView5.setImageResource(R.drawable.ic_female_checked);
                updateSubmitStatus();
            }
        });

        binding.birthdayText.setOnClickListener(view -> {
            BirthdayPickerPopup popup = new BirthdayPickerPopup(this, mBirthday);
            popup.setOnClick(date -> {
                // The picked date string is stored as it is; UserGuideViewModel later parses it as
                // yyyy-MM-dd and rejects dates after today.
                mBirthday = date;
                binding.birthdayText.setText(mBirthday);
                binding.birthdayText.setTextColor(getResources().getColor(R.color.colorHint));
                updateSubmitStatus();
                popup.dismiss();
            });
            popup.showPopupWindow();
        });

        binding.addressText.setOnClickListener(view -> {
            AddressSelectorPopup popup = new AddressSelectorPopup(BaseApplication.getInstance(), 3, null);
            popup.setSelect(items -> {
                // Joins the area names with single spaces and no trailing space, so the items A, B
                // and C give "A B C". An empty list gives an empty string, which leaves submit
                // disabled.
                int size = items.size();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    ItemAddressBean itemAddressBean = items.get(i);
                    builder.append(itemAddressBean.getAreaName());
                    if (i != items.size() - 1) {
                        builder.append(" ");
                    }
                }
                mAddress = builder.toString();
                binding.addressText.setText(mAddress);
                binding.addressText.setTextColor(getResources().getColor(R.color.colorHint));
                updateSubmitStatus();
            });
            popup.showPopupWindow();
        });

        binding.submitText.setOnClickListener(view -> {
            // Clearing the text and showing the loading bar mark the request as running;
            // onResponseFailure restores both.
            binding.submitText.setText("");
            binding.loadingBar.setVisibility(View.VISIBLE);
            // Gender goes first, as the string "0" or "1"; submit is enabled only after a choice,
            // so -1 is not sent from here.
            viewModel.updateUserInfo(0, "gender", String.valueOf(sex));
        });
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Each success sends the next field: 0 leads to birthday (1), 1 leads to area2 (2), and 2
     * closes the screen. A non-zero code or a birthday rejected as a future date sends no
     * callback, and the chain stops there. An error gives the button back.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        if (requestCode == 0) {
            viewModel.updateUserInfo(1, "birthday", mBirthday);
        }

        if (requestCode == 1) {
            viewModel.updateUserInfo(2, "area2", mAddress);
        }

        if (requestCode == 2) {
            finish();
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {
        // Hides the loading bar and restores the button label so the user can submit again; the
        // button stays enabled.
        binding.loadingBar.setVisibility(View.GONE);
        binding.submitText.setText(R.string.guide_done);
    }
}
