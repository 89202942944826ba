/*
 * Screen for answering a question. The question passed under "question_info" and this activity are
 * placed in the view model, and the user types an answer and attaches images in a three-column
 * grid. The grid's adapter starts with an empty-string entry that acts as the add slot. Tapping
 * that slot opens the media picker for the remaining slots, and the picked paths return through
 * onActivityResult. After each image change, updateReleaseButtonStatus recolors the tip text.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapter;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.MediaPicker;
import com.zhihu.matisse.Matisse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityQuestionAnswerBinding;

public class QuestionAnswerActivity extends BaseActivity<ActivityQuestionAnswerBinding, QuestionAnswerViewModel> {
    
    private ImageChooseAdapter imageChooseAdapter;
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492974;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
    
    @Override
    public void initData() {
        // The starter must put a QuestionInfo under "question_info"; if the extra is missing, null
        // is set.
        QuestionInfo info = (QuestionInfo) getIntent().getSerializableExtra("question_info");
        viewModel.question.set(info);
        viewModel.activity.set(QuestionAnswerActivity.this);
    }
    
    public void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.imageList.setLayoutManager(gridLayoutManager);
        imageChooseAdapter = new ImageChooseAdapter(null, viewModel.maxImages.get());
        // This empty-string entry is the add slot; the child-click handler below treats an empty
        // item as the add button.
        imageChooseAdapter.addData("");
        binding.imageList.setAdapter(imageChooseAdapter);
        imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageUtils2.previewPhoto(QuestionAnswerActivity.this, imageChooseAdapter, getChooseImage(), position);
        });
        imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String item = imageChooseAdapter.getItem(position);
            if (view.getId() == R.id.addLayout) {
                if (TextUtils.isEmpty(item)) {
                    // Remaining slots equal the maximum minus the item count plus 1, which adds
                    // back the add slot. Example: a maximum of 9 with 3 images plus the slot (4
                    // items) lets the picker choose 6.
                    MediaPicker.executeChooseImage(QuestionAnswerActivity.this, viewModel.maxImages.get() - imageChooseAdapter.getItemCount() + 1);
                }
            } else if (view.getId() == R.id.delete) {
                imageChooseAdapter.deleteImage(position);
                updateReleaseButtonStatus();
            }
        });
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((listener, fire, text) -> {
            if (fire == 1 || fire == 2) {
                // 返回
                onBackPressed();
            }
        });
        // While the answer has more lines than its maximum, the parent is told not to intercept
        // touches, so the field scrolls itself. On ACTION_UP, interception is allowed again.
        // Returning false leaves normal touch handling to the input field.
        binding.answerInput.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.answerInput && canContentVerticalScroll()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        binding.answerInput.addTextChangedListener(new AnswerTextWatcher(this));
        initRecyclerView();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 10098 with RESULT_OK, reading the chosen paths through Matisse
        // and adding them to the grid.
        if (requestCode == 10098 && resultCode == Activity.RESULT_OK) {
            List<String> results = Matisse.obtainPathResult(data);
            imageChooseAdapter.addImages(results);
            updateReleaseButtonStatus();
        }
    }
    
    /**
     * True once the text has more lines than the maximum shown, meaning the content overflows and
     * must scroll.
     */
    private boolean canContentVerticalScroll() {
        return binding.answerInput.getLineCount() > binding.answerInput.getMaxLines();
    }
    
    public List<String> getChooseImage() {
        return imageChooseAdapter.getChooseImages();
    }
    
    /**
     * Text of at least 8 characters, or at least one chosen image, switches the tip text to the
     * first color. Example: 5 characters and no images keep the other color.
     */
    public void updateReleaseButtonStatus() {
        boolean enabled = viewModel.content.get().length() >= 8 || ObjectUtils.isNotEmpty(getChooseImage());
        binding.tipText.setTextColor(enabled ? getResources().getColor(2131099966) : getResources().getColor(2131099805));
    }
}
