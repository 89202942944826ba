/*
 * Connects the category popup to the view model. A pick stores the category and the question text
 * and builds the placeholder, while cancelling before anything was picked closes the screen.
 */
package com.zalvitro.pi.ui.release;

import com.zalvitro.pi.model.question.QuestionCategory;
import com.zalvitro.pi.views.popup.QuestionCategoryPopup;

class ReleaseCategoryListener implements QuestionCategoryPopup.CategoryCheckListener {
    final ReleaseQuestionViewModel viewModel;

    ReleaseCategoryListener(ReleaseQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCancel() {
        // Cancelling exits only when there is no earlier choice, so a stored category and title
        // keep the screen open.
        if (viewModel.category.get() == null || viewModel.title.get() == null) {
            viewModel.activity.get().finish();
        }
    }

    @Override
    public void onCheck(QuestionCategory category, String question) {
        viewModel.category.set(category);
        viewModel.title.set(question);
        viewModel.placeholder.set(String.format("%s丨%s", category.name, question));
    }
}
