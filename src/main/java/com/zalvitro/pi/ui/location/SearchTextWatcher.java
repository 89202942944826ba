/*
 * Runs a fresh page-1 POI search on every change to the search box, so results follow each
 * keystroke.
 */
package com.zalvitro.pi.ui.location;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final POISearchActivity activity;

    SearchTextWatcher(POISearchActivity activity) {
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
        if (activity.poiItemAdapter != null) {
            // The adapter gets the new text before any result of the new search arrives.
            activity.poiItemAdapter.setContent(activity.binding.searchInput.getText().toString());
        }
        activity.mSearchAddress = activity.binding.searchInput.getText().toString();
        activity.mPageNum = 1;
        activity.searchPOI(activity.mPageNum, activity.mSearchAddress);

        // Reopens load-more, which an earlier empty result or last page may have closed.
        activity.binding.listLayout.refreshLayout.setNoMoreData(false);
    }
}
