/*
 * Shows one maintenance order's details with a four-part star rating, either as a new evaluation
 * or read-only for an archived one. initData reads the order id and status from the intent and
 * asks the view model for the detail under code GET_DATA. For status 3 it also prepares the labels
 * and the submit button. initViewObservable then attaches the rating and length listeners unless
 * the status is 4. Results return through onResponseSuccess, which fills the detail fields or,
 * after a SUBMIT, broadcasts an update and shows a confirmation popup. Ratings travel as four
 * integers joined by '|', built on submit and split again to display an archived evaluation.
 */
package com.zalvitro.pi.ui.maintenance.evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateMaintenanceEvent;
import com.zalvitro.pi.model.maintenance.MaintenanceDetail;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;
import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.views.popup.EvaluatePopup;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityMaintenanceEvaluationBinding;
import unnamed.ResponseCallback;

public class MaintenanceEvaluationActivity extends BaseActivity<ActivityMaintenanceEvaluationBinding,MaintenanceViewModel> implements ResponseCallback {
    /**
     * Request codes passed to the view model with each call and compared in onResponseSuccess to
     * tell a detail load from a submission.
     */
    private int GET_DATA = 1;
    private int SUBMIT = 2;
    /**
     * Rating labels from the comment_star_levels array, indexed by star count minus one, so a
     * 3-star rating shows entry 2; loaded in initData before any listener reads it.
     */
    private String[] mCommentStar;

    /**
     * Falls back to 0 when the intent lacks the extra, in which case neither the evaluation nor
     * the read-only layout is set up.
     */
    private int currentStatus;//当前订单的类型  3-待评价，4-已经归档


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maintenance_evaluation;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    /**
     * Each bar gets two listeners: the first pushes any rating below 1 back up to 1 and shows the
     * lowest label, keeping every bar at one star or more; the second maps the star count to a
     * label, e.g. 4.0 stars gives mCommentStar[3], and blanks the label below 1.
     */
    private void initRating() {
        binding.firstRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0) {
                binding.firstRatingBar.setRating(1);
                binding.firstRatingText.setText(mCommentStar[0]);
            }
        });
        binding.secondRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0) {
                binding.secondRatingBar.setRating(1);
                binding.secondRatingText.setText(mCommentStar[0]);
            }
        });
        binding.thirdRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0) {
                binding.thirdRatingBar.setRating(1);
                binding.thirdRatingText.setText(mCommentStar[0]);
            }
        });
        binding.fourthRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0) {
                binding.fourthRatingBar.setRating(1);
                binding.fourthRatingText.setText(mCommentStar[0]);
            }
        });
        binding.firstRatingBar.setOnRatingChangeListener((ratingBar, starCount) -> {
            if (starCount < 1.0) {
                binding.firstRatingText.setText("");
                return;
            }
            // The cast truncates a fractional count, so 2.5 stars shows entry 1, the same label as
            // 2 stars.
            binding.firstRatingText.setText(mCommentStar[(int)starCount - 1]);
        });
        binding.secondRatingBar.setOnRatingChangeListener((ratingBar, starCount) -> {
            if (starCount < 1.0) {
                binding.secondRatingText.setText("");
                return;
            }
            binding.secondRatingText.setText(mCommentStar[(int)starCount - 1]);
        });
        binding.thirdRatingBar.setOnRatingChangeListener((ratingBar, starCount) -> {
            if (starCount < 1.0) {
                binding.thirdRatingText.setText("");
                return;
            }
            binding.thirdRatingText.setText(mCommentStar[(int)starCount - 1]);
        });
        binding.fourthRatingBar.setOnRatingChangeListener((ratingBar, starCount) -> {
            if (starCount < 1.0) {
                binding.fourthRatingText.setText("");
                return;
            }
            binding.fourthRatingText.setText(mCommentStar[(int)starCount - 1]);
        });
    }

    @Override
    public void initData() {
        // Registers this activity for the view model's callbacks before the detail request is
        // made.
        viewModel.bindListener(this);
        mCommentStar = getResources().getStringArray(R.array.comment_star_levels);
        if (getIntent() != null){
            // A missing id extra becomes 0 and is still sent to the view model.
            viewModel.getMaintenanceDetail(GET_DATA,getIntent().getIntExtra("extra_maintenance_id", 0));
            currentStatus = getIntent().getIntExtra("extra_maintenance_current_type", 0);
            //如果是待评价状户 进行界面初始化
            if (currentStatus ==3){
                // A new evaluation starts every label on the fifth entry of the level array.
                binding.firstRatingText.setText(mCommentStar[4]);
                binding.secondRatingText.setText(mCommentStar[4]);
                binding.thirdRatingText.setText(mCommentStar[4]);
                binding.fourthRatingText.setText(mCommentStar[4]);
                //提交评价按钮点击事件
                binding.btnSubmit.setOnClickListener(view -> {
                    // Each rating is truncated to an int and joined with '|', e.g. 5, 4, 5 and 3
                    // stars give "5|4|5|3"; onResponseSuccess splits this same format for archived
                    // orders.
                    String content = (int) binding.firstRatingBar.getRating() + "|" + (int) binding.secondRatingBar.getRating() + "|"
                            + (int) binding.thirdRatingBar.getRating() + "|" + (int) binding.fourthRatingBar.getRating();
                    //判断是否输入了表情
                    if (EmojiUtils.containsEmoji(binding.etComment.getText().toString())){
                        // Nothing is sent while the comment contains emoji; the user only sees
                        // this warning.
                        ToastUtils.showWarningShort("暂不支持发送表情哦~");
                        return;
                    }
                    // The comment is sent exactly as typed and may be empty.
                    viewModel.addMaintenance(SUBMIT,getIntent().getIntExtra("extra_maintenance_id", 0), content, binding.etComment.getText().toString());
                });
            }else if (currentStatus == 4){
                //查看已评价详情的状态
                binding.commentInputLayout.setVisibility(View.GONE);
                // Status 4 swaps the input box for the stored evaluation text, which
                // onResponseSuccess fills in once the detail arrives.
                binding.tvEvaluateContent.setVisibility(View.VISIBLE);
                binding.btnSubmit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((v, type, extra) -> {
            // Title-bar events of type 1 and 2 both leave the page.
            if (type == 1 || type == 2) {
                onBackPressed();
            }
        });
        //如果是查看详情状态，则不进行评论点击事件初始化
        if (currentStatus == 4){
            return;
        }

        // Reached only when currentStatus, which initData must already have set, is not 4;
        // archived orders therefore get neither the rating listeners nor the length watcher.
        initRating();

        binding.etComment.addTextChangedListener(new CommentLengthWatcher(this));
    }

    @Override
    public void onResponseSuccess(int responseCode, Object response) {
        if (responseCode == GET_DATA){
            MaintenanceDetail maintenanceDetail = (MaintenanceDetail) response;
            binding.tvUserName.setText(maintenanceDetail.getUserName());
            binding.tvPhoneNumber.setText(maintenanceDetail.getPhoneNumber());
            binding.tvPlateNo.setText(maintenanceDetail.getPlateNo());
            // Masks every character with at least five characters before it and four after, so the
            // 17-character ABCDE12345678WXYZ shows as ABCDE********WXYZ; a VIN of nine characters
            // or fewer is shown unchanged.
            binding.tvVin.setText(maintenanceDetail.getVin().replaceAll("(?<=.{5}).(?=.{4})", "*"));
            binding.tvPurchaseTime.setText(maintenanceDetail.getPurchaseTime());
            // Appends the kilometre unit to the mileage.
            binding.tvMileage.setText(maintenanceDetail.getMileage()+"公里");
            binding.tvStoreName.setText(maintenanceDetail.getStoreName());
            String period = maintenanceDetail.getBookingPeriod();
            // Period codes 1, 2 and 3 append morning, afternoon or all day to the booking date;
            // any other value leaves the booking time text untouched.
            if (period.equalsIgnoreCase("1")) {
                binding.tvBookingTime.setText(maintenanceDetail.getBookingDate() + "  上午");
            }
            if (period.equalsIgnoreCase("2")) {
                binding.tvBookingTime.setText(maintenanceDetail.getBookingDate() + "  下午");
            }
            if (period.equalsIgnoreCase("3")) {
                binding.tvBookingTime.setText(maintenanceDetail.getBookingDate() + "  全天");
            }

            // Only archived orders show the stored evaluation; the bars are filled and then made
            // indicator-only so they cannot be changed.
            if (currentStatus ==4 ){
                if (!TextUtils.isEmpty(maintenanceDetail.getEvaluateContent())){
                    binding.tvEvaluateContent.setText("保养感受:"+maintenanceDetail.getEvaluateContent());
                }
                try {
                    // Parses the '|' format built on submit: "5|4|5|3" sets the bars to 5, 4, 5
                    // and 3 and the labels to entries 4, 3, 4 and 2. A non-numeric part stops the
                    // remaining updates and is only logged.
                    String[] evaluateString = maintenanceDetail.getEvaluate().split("\\|");
                    binding.firstRatingBar.setRating(Float.parseFloat(evaluateString[0]));
                    binding.secondRatingBar.setRating(Float.parseFloat(evaluateString[1]));
                    binding.thirdRatingBar.setRating(Float.parseFloat(evaluateString[2]));
                    binding.fourthRatingBar.setRating(Float.parseFloat(evaluateString[3]));
                    binding.firstRatingText.setText(mCommentStar[Integer.parseInt(evaluateString[0])-1]);
                    binding.secondRatingText.setText(mCommentStar[Integer.parseInt(evaluateString[1])-1]);
                    binding.thirdRatingText.setText(mCommentStar[Integer.parseInt(evaluateString[2])-1]);
                    binding.fourthRatingText.setText(mCommentStar[Integer.parseInt(evaluateString[3])-1]);
                    binding.firstRatingBar.setIsIndicator(true);
                    binding.secondRatingBar.setIsIndicator(true);
                    binding.thirdRatingBar.setIsIndicator(true);
                    binding.fourthRatingBar.setIsIndicator(true);
                } catch (NumberFormatException expt){
                    expt.printStackTrace();
                }
            }


        }

        if (responseCode == SUBMIT) {
            // Posts an update event on the default EventBus so subscribers can refresh their
            // maintenance data, then shows a popup whose button dismisses it and closes this page.
            EventBus.getDefault().post(new UpdateMaintenanceEvent());
            EvaluatePopup evaluatePopup = new EvaluatePopup();
            evaluatePopup.setClick(v -> {
                evaluatePopup.dismiss();
                finish();
            });
            evaluatePopup.showPopupWindow();
        }
    }

    @Override
    public void onResponseFailure(int responseCode, Object response) {

    }
}
