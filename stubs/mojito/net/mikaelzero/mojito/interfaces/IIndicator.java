// Stand-in for net.mikaelzero.mojito.interfaces.IIndicator: an overlay of the image viewer (page counter, buttons).
package net.mikaelzero.mojito.interfaces;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface IIndicator {

    /** Adds the indicator's views to the viewer's root. */
    void attach(FrameLayout parent);

    /** The viewer is showing; the pager gives the current page and its changes. */
    void onShow(ViewPager viewPager);
}
