// Stand-in for the list-visibility-utils ItemsPositionGetter: the visible children of a list and their adapter positions.
package com.zalvitro.pi.views.itemcalculator.scrollgetter;

import android.view.View;

public interface ItemsPositionGetter {
    View getChildAt(int position);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}
