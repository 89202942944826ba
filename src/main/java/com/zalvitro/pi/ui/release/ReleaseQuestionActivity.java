/*
 * Screen for asking a question, with a text editor, a three-column image grid and a title bar
 * whose right action submits. initData hands this activity and its context to the view model and
 * fetches question categories. A submit from the title bar hides the keyboard, resets the progress
 * bar and calls releaseQuestion. While page progress shows, title-bar actions and grid clicks are
 * ignored, and the loading dialog keeps the editor from taking focus. Chosen images come back
 * through onActivityResult into the grid adapter, which the view model reads via getChooseImage.
 */
package com.zalvitro.pi.ui.release;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapter;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.MediaPicker;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zhihu.matisse.Matisse;

import java.util.List;

import unnamed.ActivityReleaseQuestionBinding;

public class ReleaseQuestionActivity extends BaseProgressActivity<ActivityReleaseQuestionBinding, ReleaseQuestionViewModel> {

    /**
     * Holds chosen image paths plus one empty-string entry that serves as the add slot.
     */
    private ImageChooseAdapter imageChooseAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_release_question;
    }

    @Override
    public int initVariableId() {
        // 数据绑定的变量id
        return 2;
    }

    @Override
    public void initData() {
        // Both must be set before the category request and before any release, since the view
        // model reads them through get().
        viewModel.context.set(this);
        viewModel.activity.set(this);
        viewModel.requestQuestionCategory();
        setRightViewAttr(binding.titleBar.getRightTextView());
        // The submit text starts gray; updateReleaseButtonStatus turns it black once the content
        // reaches 8 characters.
        binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.gray_2e54cb));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        binding.titleBar.setListener(
                (layout, action, content) -> {
                    // Ignores every title-bar action while upload progress shows, so a second
                    // submit cannot start.
                    if (isPageProgressShowing()) {
                        return;
                    }
                    if (action == 1 || action == 2) {
                        onBackPressed();
                    } else if (action == 3 || action == 4) {
                        // 设置软键盘不可见
                        KeyboardUtils.hideSoftInput(binding.contentEdit);
                        // 重置进度条为开始
                        binding.progressBar.setProgress(0);
                        // 调用发帖子接口
                        viewModel.releaseQuestion();
                    }
                });

        // When the text has more lines than maxLines, the editor keeps the parent from
        // intercepting touches so it can scroll, then gives that back on ACTION_UP; returning
        // false lets the editor still handle the event.
        binding.contentEdit.setOnTouchListener((v, event) -> {
            int id = v.getId();
            if (id == R.id.edit_text) {
                if (canContentVerticalScroll()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        binding.contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));

        initRecyclerView();
        // 处理软键盘事件
        SoftKeyBoardWatcher.setListener(this, new ReleaseKeyboardListener(this));

        setPageProgress(binding.progressBar);
    }

    private boolean canContentVerticalScroll() {
        // Compares line count to maxLines; e.g. 12 lines with maxLines 8 counts as scrollable.
        int scrollY = binding.contentEdit.getLineCount();
        return scrollY > binding.contentEdit.getMaxLines();
    }

    public void initRecyclerView() {
        // 确定几列，横向还是纵向
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 设置图片存放空间
        imageChooseAdapter = new ImageChooseAdapter(null, viewModel.maxImageCount.get());
        // The add click below opens the picker only when the tapped item's path is empty, so this
        // entry is the add button.
        imageChooseAdapter.addData("");
        binding.recyclerView.setAdapter(imageChooseAdapter);
        // 图片预览
        imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isPageProgressShowing()) {
                return;
            }
            ImageUtils2.previewPhoto(ReleaseQuestionActivity.this, imageChooseAdapter, getChooseImage(), position);
        });
        // 图片添加和删除
        imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isPageProgressShowing()) {
                return;
            }
            String path = imageChooseAdapter.getItem(position);
            if (view.getId() == R.id.addLayout) {
                if (TextUtils.isEmpty(path)) {
                    // The picker limit is the max minus the grid items plus one for the add slot;
                    // e.g. max 9 with 4 images plus the slot (5 items) allows 9-5+1=5 more.
                    MediaPicker.executeChooseImage(ReleaseQuestionActivity.this, viewModel.maxImageCount.get() - imageChooseAdapter.getItemCount() + 1);
                }
                return;
            }
            if (view.getId() == R.id.delete) {
                imageChooseAdapter.deleteImage(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10098 with RESULT_OK are read; their paths are appended to
        // the grid.
        if (requestCode == 10098 && resultCode == RESULT_OK) {
            imageChooseAdapter.addImages(Matisse.obtainPathResult(data));
        }
    }

    public List<String> getChooseImage() {
        return imageChooseAdapter.getChooseImages();
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // 禁止输入框获取焦点
        binding.contentEdit.setFocusable(false);
        binding.contentEdit.setFocusableInTouchMode(false);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // 允许输入框获取焦点
        binding.contentEdit.setFocusable(true);
        binding.contentEdit.setFocusableInTouchMode(true);
    }

    public void updateReleaseButtonStatus() {
        // The 8-char threshold matches checkQuestionBody's minimum, though that check trims
        // whitespace first.
        if (viewModel.content.get().length() >= 8) {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.black_1e));
        } else {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.gray_2e54cb));
        }
    }
}
