package com.zalvitro.pi.views.itemcalculator.scrollgetter;

import android.view.View;

/**
 * What the visibility calculator needs of a list: its attached item views and the adapter
 * positions of the first and last visible ones.
 */
public interface ItemsPositionGetter {

    View getChildAt(int position);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}
