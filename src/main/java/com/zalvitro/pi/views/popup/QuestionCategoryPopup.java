/*
 * Bottom sheet for picking a question category in two levels: a list of top-level categories, each
 * holding its own list of sub-category names. It keeps two pairs of indices. selectedCategory and
 * selectedItem follow what is currently highlighted. confirmedCategory and confirmedItem hold what
 * the user last submitted, and onShowing restores them when the sheet opens again. setData must be
 * called first, so the category list holds data before any click or restore runs. Clicks flow
 * through unCheckCategory and checkCategory, which keep the bean flags, the adapters and the
 * indices in step, then through updateConfirmCommitButton. Only the cancel and confirm buttons
 * close the sheet from within this class.
 */
package com.zalvitro.pi.views.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.question.QuestionCategory;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class QuestionCategoryPopup extends BasePopupWindow implements View.OnClickListener {

    private CategoryAdapter categoryAdapter;
    private SubCategoryAdapter itemAdapter;
    /**
     * Starts at 0 to match setData, which marks the first category as selected.
     */
    private int selectedCategory = 0;// 上次选中的一级标签的index
    /**
     * -1 means no sub-category is chosen. While it is -1, confirming shows a warning instead of
     * submitting.
     */
    private int selectedItem = -1;// 上次选中的二级标签的index

    /**
     * Stays -1 until the first successful confirm, which is how onShowing tells whether there is
     * anything to restore.
     */
    private int confirmedCategory = -1; // 最终确定提交的一级标签的index
    private int confirmedItem = -1; // 最终确定提交的二级标签的index

    private RecyclerView categoryRecycler;
    private RecyclerView itemRecycler;
    private TextView confirmButton;
    private CategoryCheckListener checkListener;

    public QuestionCategoryPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        // Outside taps and the back key are both disabled, so the user must press cancel or
        // confirm.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent(context);
    }

    private void bindEvent(Context context) {
        categoryRecycler = findViewById(R.id.question_category_recycler_view);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new CategoryAdapter();
        categoryRecycler.setAdapter(categoryAdapter);

        // The order matters. checkCategory must set selectedCategory before updateItemAdapterData
        // reads it. The sub-selection is cleared before the list is replaced, so its row is
        // refreshed against the old list and selectedItem returns to -1, which greys the confirm
        // button.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            //1、取消上次一级标签的选中
            unCheckCategory(1);
            //2、选中的一级标签
            checkCategory(1, position);
            //3、将上次二级标签取消
            unCheckCategory(2);
            //4、显示选中一级标签下的二级标签
            updateItemAdapterData();
            //5、更新提交按钮
            updateConfirmCommitButton();
        });

        itemRecycler = findViewById(R.id.question_category_recycler_view_item);
        itemRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemAdapter = new SubCategoryAdapter();
        itemRecycler.setAdapter(itemAdapter);

        // Only the sub-level changes here; the top-level selection stays as it is.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            //1、将上次二级标签取消
            unCheckCategory(2);
            //2、选中当前二级标签
            checkCategory(2, position);
            //3、更新提交按钮
            updateConfirmCommitButton();
        });

        // 取消按钮
        findViewById(R.id.question_category_cancel).setOnClickListener(this);
        // 确认按钮
        confirmButton = findViewById(R.id.question_category_confirm);
        confirmButton.setOnClickListener(this);
    }

    private void updateItemAdapterData() {
        // Swaps the right-hand list for the sub-category names of the category at
        // selectedCategory, so it assumes that index is valid.
        itemAdapter.setNewData(categoryAdapter.getItem(selectedCategory).items);
    }

    /**
     * Only the look changes. The click is still handled in onClick, which checks the indices
     * itself.
     */
    private void updateConfirmCommitButton() {
        if (selectedItem > -1) {
            confirmButton.setBackgroundResource(R.drawable.common_btn_enable);
            confirmButton.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
        } else {
            confirmButton.setBackgroundResource(R.drawable.common_btn_unenable);
            confirmButton.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_4));
        }
    }

    /**
     * Level 1 clears the bean flag that CategoryAdapter draws from. Level 2 clears the value that
     * SubCategoryAdapter compares against. Each redraws only the one affected row and resets its
     * index to -1. A level already at -1 is left alone, so calling this twice does no harm.
     */
    public void unCheckCategory(int categoryLevel) {
        if (categoryLevel == 1) {
            if (selectedCategory > -1) {
                // 取消选中后 需要修改bean的状态 并且需要修改widget颜色
                // 所以需要修改bean的状态 并且刷新对应postion的item
                categoryAdapter.getItem(selectedCategory)
                        .isSelected = false;
                categoryAdapter.notifyItemChanged(selectedCategory);
                selectedCategory = -1;
            }
        } else if (categoryLevel == 2) {
            if (selectedItem > -1) {
                itemAdapter.selectedValue = "";
                itemAdapter.notifyItemChanged(selectedItem);
                selectedItem = -1;
            }
        }
    }

    /**
     * Mirrors unCheckCategory: records the index, marks the row (the bean flag for level 1, the
     * item's text for level 2) and redraws that row. The index must be within the adapter's
     * current data.
     */
    public void checkCategory(int categoryLevel, int selectedIndex) {
        if (categoryLevel == 1) {
            selectedCategory = selectedIndex;
            categoryAdapter.getItem(selectedCategory)
                    .isSelected = true;
            categoryAdapter.notifyItemChanged(selectedCategory);
        } else if (categoryLevel == 2) {
            selectedItem = selectedIndex;
            // The selection is stored by text, so every sub-category with the same name shows the
            // check mark.
            itemAdapter.selectedValue = itemAdapter.getItem(selectedItem);
            itemAdapter.notifyItemChanged(selectedItem);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_category_cancel:
                //取消点击
                if (checkListener != null) {
                    checkListener.onCancel();
                }
                dismiss();
                break;
            case R.id.question_category_confirm:
                //确认点击
                if (selectedCategory > -1 && selectedItem > -1) {
                    confirmedCategory = selectedCategory;
                    confirmedItem = selectedItem;
                    if (checkListener != null) {
                        // selectedItem equals confirmedItem here; the listener receives the
                        // category bean and the sub-category's text.
                        checkListener.onCheck(categoryAdapter.getItem(confirmedCategory), itemAdapter.getItem(selectedItem));
                    }
                    dismiss();
                    break;
                }
                ToastUtils.showWarningShort(R.string.toast_question_category);
                break;
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_question_category_selection);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300)).toDismiss();
    }

    /**
     * Runs each time the sheet opens. After a cancel, the highlighted choices go back to the last
     * confirmed pair. If nothing was ever confirmed, whatever was highlighted before stays as it
     * is.
     */
    @Override
    public void onShowing() {
        super.onShowing();
        // 上次选中的还原
        if (confirmedCategory != -1 || confirmedItem != -1) {
            //1、取消上次一级标签的选中
            unCheckCategory(1);
            //2、选中的一级标签
            checkCategory(1, confirmedCategory);
            //3、将上次二级标签取消
            unCheckCategory(2);
            //4、显示选中一级标签下的二级标签
            updateItemAdapterData();
            //5、选中当前二级标签
            checkCategory(2, confirmedItem);
            //6、更新提交按钮
            updateConfirmCommitButton();
        }
    }

    public interface CategoryCheckListener {
        void onCancel();

        void onCheck(QuestionCategory code, String name);
    }

    public QuestionCategoryPopup setCategoryCheckListener(CategoryCheckListener listener) {
        checkListener = listener;
        return this;
    }

    /**
     * Expects at least one category: it marks the first one selected on the caller's bean and
     * shows that category's sub-list. selectedItem is not changed here.
     */
    public QuestionCategoryPopup setData(List<QuestionCategory> categoryList) {
        // 默认选中第一个一级标签
        categoryList.get(0).isSelected = true;
        categoryAdapter.setNewData(categoryList);
        itemAdapter.setNewData(categoryList.get(0).items);
        return this;
    }

    private static class CategoryAdapter
            extends BaseQuickAdapter<QuestionCategory, BaseViewHolder> {
        public CategoryAdapter() {
            super(R.layout.entity_question_category_view, null);
        }

        /**
         * Colours come from the bean's isSelected flag, which is why selection changes edit the
         * bean and then refresh its row.
         */
        @Override
        protected void convert(BaseViewHolder holder,
                               QuestionCategory item) {

            holder.setText(R.id.quiz_category_tag, item.name)
                    .setTextColor(R.id.quiz_category_tag,
                            item.isSelected ? BaseApplication.getInstance().getResources()
                                    .getColor(R.color.white) : BaseApplication.getInstance()
                                    .getResources()
                                    .getColor(R.color.color_4))
                    .setBackgroundColor(R.id.quiz_category_tag,
                            item.isSelected ? ContextCompat.getColor(getContext(),
                                    R.color.main_theme) : ContextCompat.getColor(getContext(),
                                    R.color.unselected_bg));
        }
    }

    private static class SubCategoryAdapter
            extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * An empty string stands for no choice, so that no real item matches it.
         */
        private String selectedValue = "";

        public SubCategoryAdapter() {
            super(R.layout.entity_question_category_subtag, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Sub-categories keep one text colour; only the check mark shows the choice.
            holder.setText(R.id.quiz_category_tag, item)
                    .setTextColor(R.id.quiz_category_tag,
                            ContextCompat.getColor(getContext(), R.color.color_4))
                    .setVisible(R.id.quick_sub_tag_item_check,
                            item.equals(selectedValue));
        }
    }
}
