/*
 * Screen for editing an existing answer. It reads answer_id and either question_info or
 * question_id from the launching intent, loads the question text and the answer detail through the
 * view model, and fills the text field and a three-column image grid. The grid adapter holds kept
 * server URLs alongside locally picked paths, with an empty-string entry acting as the add slot.
 * Removing a server image records its URL in viewModel.deletedImageUrls, and new picks return
 * through onActivityResult; both then recolour the submit button. The view model calls back
 * through viewModel.activity for the chosen images and answerId, and initData sets that field.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapter;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.MediaPicker;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityQuestionAnswerEditBinding;

/**
 * Description:问问编辑
 */
public class QuestionAnswerEditActivity extends BaseActivity<ActivityQuestionAnswerEditBinding, QuestionAnswerEditViewModel> {

    /**
     * Stays -1 when the intent has no answer_id. The view model sends it as the answerId form
     * field.
     */
    public int answerId;

    private ImageChooseAdapter imageChooseAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492975;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * 判断回答内容文本是否可以垂直滚动
     */
    private boolean canContentVerticalScroll() {
        // True once the text wraps past maxLines, which means the field scrolls its own content.
        return binding.contentEdit.getLineCount() > binding.contentEdit.getMaxLines();
    }

    public List<String> getChooseImage() {
        return imageChooseAdapter.getChooseImages();
    }

    public List<String> getEditImage() {
        List<String> images = new ArrayList<>();
        for (String image : imageChooseAdapter.getChooseImages()) {
            if (!image.startsWith("http://") && !image.startsWith("https://")) {
                images.add(image);
            }
        }
        return images;
    }

    @Override
    public void initData() {
        // The adapter must exist before the answer detail arrives, because that observer calls
        // setNewData and addData on it.
        initRecyclerView();

        answerId = getIntent().getIntExtra("answer_id", -1);
        String questionInfo = getIntent().getStringExtra("question_info");
        // Question text passed in the intent skips the fetch. Otherwise question_id (default -1)
        // is loaded, and the text view is hidden when the result is null.
        if (!TextUtils.isEmpty(questionInfo)) {
            binding.questionText.setText(questionInfo);
        } else {
            int questionId = getIntent().getIntExtra("question_id", -1);
            viewModel.loadQuestionDetail(questionId).observe(this, question -> {
                if (question != null) {
                    binding.questionText.setVisibility(View.VISIBLE);
                    binding.questionText.setText(question.getContent());
                } else {
                    binding.questionText.setVisibility(View.GONE);
                }
            });
        }
        viewModel.activity.set(this);
        viewModel.loadAnswerDetail(answerId).observe(this, answerInfo -> {
            if (answerInfo != null) {
                binding.contentEdit.setText(answerInfo.getContent());

                // setNewData replaces the initial add slot with the stored covers. A fresh empty
                // slot is appended only while the covers number fewer than maxImages: with the
                // limit of 9, three covers get a slot and nine do not.
                imageChooseAdapter.setNewData(answerInfo.covers);
                if (answerInfo.covers.size() < viewModel.maxImages.get()) {
                    imageChooseAdapter.addData("");
                }
            }
        });
    }

    public void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.imageRecyclerView.setLayoutManager(layoutManager);
        imageChooseAdapter = new ImageChooseAdapter(null, viewModel.maxImages.get());
        // The empty string marks the add slot, which the child-click handler treats as the picker
        // trigger.
        imageChooseAdapter.addData("");
        binding.imageRecyclerView.setAdapter(imageChooseAdapter);
        imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> ImageUtils2.previewPhoto(this, imageChooseAdapter, getChooseImage(), position));
        imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String path = imageChooseAdapter.getItem(position);
            if (view.getId() == R.id.addLayout) {
                if (TextUtils.isEmpty(path)) {
                    // Remaining picks are the maximum minus the item count plus one, the one
                    // discounting the add slot. With a maximum of 9 and 3 images plus the slot (4
                    // items), up to 6 more can be chosen.
                    MediaPicker.executeChooseImage(this, viewModel.maxImages.get() - imageChooseAdapter.getItemCount() + 1);
                }
            } else if (view.getId() == R.id.delete) {
                imageChooseAdapter.deleteImage(position);
                if (viewModel.deletedImageUrls.get() == null) {
                    viewModel.deletedImageUrls.set(new ArrayList<>());
                }
                // The list is created on the first delete and then collects every removed server
                // image (http or https) for deleteImageUrls on submit; local picks are not sent.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    viewModel.deletedImageUrls.get().add(path);
                }
                updateReleaseButtonStatus();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((itemTitleBar, type, content) -> {
            if (type == 1 || type == 2) {
                onBackPressed();
            }
        });

        binding.contentEdit.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.content_edit && canContentVerticalScroll()) {//内容可滚动时阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Interception is released again on ACTION_UP so the parent can scroll during
                // later gestures. Returning false below leaves normal EditText handling intact.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        binding.contentEdit.addTextChangedListener(new AnswerTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 10098 with RESULT_OK is read. Matisse supplies the picked
        // file paths, which are added to the grid.
        if (requestCode == 10098 && resultCode == Activity.RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            imageChooseAdapter.addImages(pathList);

            updateReleaseButtonStatus();
        }
    }

    public void updateReleaseButtonStatus() {
        // Enabled when the untrimmed text has at least 8 characters or any image is chosen. Only
        // the text colour changes; checkAnswerBody still checks the trimmed text on submit, so "
        // ab" turns the button on and is then rejected.
        boolean enable = viewModel.content.get().length() >= 8
                || ObjectUtils.isNotEmpty(imageChooseAdapter.getChooseImages());

        binding.submitButton.setTextColor(enable ? getResources().getColor(2131099966) : getResources().getColor(2131099805));
    }
}
