/*
 * Reruns the user search from page 1 every time the search-box text changes. Before that, it hands
 * the raw, untrimmed text to the adapter when one exists.
 */
package com.zalvitro.pi.ui.information;

import android.text.Editable;
import android.text.TextWatcher;

class UserSearchTextWatcher implements TextWatcher {
    final UserSearchActivity activity;

    UserSearchTextWatcher(UserSearchActivity _activity) {
        activity = _activity;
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
            // The adapter gets the untrimmed text while the query below is trimmed, so "  ann " is
            // passed as-is here but searched as "ann".
            activity.mAdapter.setContent(activity.binding.searchEdit.getText().toString());
        }
        // execute new query
        UserSearchViewModel viewModel = activity.viewModel;
        // Assigning mPageNum = 1 inside the call resets paging, so later load-more gestures follow
        // on from the new query's first page.
        viewModel.getUserSearchList(activity.mPageNum = 1, activity.binding.searchEdit.getText().toString().trim());
    }
}
