/*
 * Feedback screen where the user types text and attaches images, up to the view model's limit,
 * through a three-column grid. initData links the activity to FeedbackViewModel both as
 * activityRef and as its ResponseCallback, so the view model can read the chosen images and report
 * back. The title bar's submit action calls viewModel.submit when the text is non-empty. On
 * success, onResponseSuccess hides the form and shows a layout whose button finishes the screen.
 */
package com.zalvitro.pi.ui.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapter;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.MediaPicker;
import com.zhihu.matisse.Matisse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ResponseCallback;
import unnamed.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> implements ResponseCallback {

    private ImageChooseAdapter imageChooseAdapter;
    /**
     * Returns the adapter's chosen image paths; this works only after initRecyclerView has created
     * the adapter.
     */
    public List<String> getChooseImage() {
        return imageChooseAdapter.getChooseImages();
    }

    @Override
    public void initData() {
        binding.feedbackInput.setSelection(0);
        viewModel.activityRef.set(this);

        viewModel.bindListener(this);
        setRightViewAttr(binding.titleBar.getRightTextView());
        binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.ids_blue));
        binding.feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this));

        initRecyclerView();
    }

    public void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.imageList.setLayoutManager(layoutManager);
        imageChooseAdapter = new ImageChooseAdapter(null, viewModel.maxImageCount.get());
        // An empty path acts as the add-image slot, so the grid starts with one placeholder item.
        imageChooseAdapter.addData("");
        binding.imageList.setAdapter(imageChooseAdapter);
        imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> ImageUtils2.previewPhoto(this, imageChooseAdapter, getChooseImage(), position));
        imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String path = imageChooseAdapter.getItem(position);
            if (view.getId() == R.id.addLayout) {
                if (TextUtils.isEmpty(path)) {
                    // The count is the limit minus the item count plus one for the placeholder.
                    // For example, a limit of 4 with 2 images plus the placeholder (3 items)
                    // allows 2 more.
                    MediaPicker.executeChooseImage(this, viewModel.maxImageCount.get() - imageChooseAdapter.getItemCount() + 1);
                }
            } else if (view.getId() == R.id.delete) {
                this.imageChooseAdapter.deleteImage(position);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        //toolbar按钮事件
        binding.titleBar.setListener((view, action, executor) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            } else if (action == 3 || action == 4) {
                // Empty feedback text makes the submit action do nothing and show no message.
                if (TextUtils.isEmpty(viewModel.feedbackContent.get())) {
                    return;
                }
                viewModel.submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10098 && resultCode == Activity.RESULT_OK) {
            // Only a picker result with this request code and RESULT_OK adds the chosen paths to
            // the grid.
            List<String> paths = Matisse.obtainPathResult(data);
            imageChooseAdapter.addImages(paths);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        binding.titleBar.getRightTextView().setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.imageLayout.setVisibility(View.VISIBLE);

        binding.submitButton.setOnClickListener(view -> finish());
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageQueue messageQueue = Looper.myQueue();
        // Shows the keyboard on the input once the main queue goes idle after each resume.
        // Returning false limits the handler to one run per resume.
        messageQueue.addIdleHandler(() -> {
            KeyboardUtils.showSoftInput(binding.feedbackInput);
            return false;
        });
    }
}
