/*
 * Starts a fresh search on every edit of the search box: it updates the adapter's search text,
 * shows the header only while the box is blank, and requests page 1 with '#' removed.
 */
package com.zalvitro.pi.ui.topic;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class TopicSearchTextWatcher implements TextWatcher {

    final TopicSearchActivity activity;

    TopicSearchTextWatcher(TopicSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.mAdapter != null) {
            // The adapter gets the untrimmed text, while the request below uses the trimmed one.
            activity.mAdapter.setContent(activity.binding.searchEdit.getText().toString());
        }
        activity.headView.setVisibility(TextUtils.isEmpty(activity.binding.searchEdit.getText().toString().trim()) ? View.VISIBLE : View.GONE);
        String searchStr = activity.binding.searchEdit.getText().toString().trim();
        // e.g. typing " #cars " sends "cars" as the keyword.
        if (searchStr.contains("#")) {
            searchStr = searchStr.replace("#", "");
        }
        TopicViewModel viewModel = activity.viewModel;
        // Resetting mPageNum makes later load-more pulls count on from this new first page.
        activity.mPageNum = 1;
        viewModel.getTopicSearchList(1, searchStr);
    }

}
