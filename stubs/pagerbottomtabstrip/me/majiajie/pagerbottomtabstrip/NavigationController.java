// Stand-in for me.majiajie.pagerbottomtabstrip.NavigationController: selection of the bottom tabs (all unchecked when built), linked to a ViewPager.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = new ArrayList<>(items);
        for (int i = 0; i < this.items.size(); i++) {
            final int index = i;
            final BaseTabItem item = this.items.get(i);
            item.setChecked(false);
            item.setOnClickListener(v -> {
                if (item.getClickType() != 0) {
                    if (item.getClick() != null) {
                        item.getClick().onClick();
                    }
                } else {
                    setSelect(index);
                }
            });
        }
    }

    /** Selects the tab of the pager's page (when it has pages); page changes select the matching tab; the tab listeners move the pager. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (viewPager.getAdapter() != null) {
            setSelect(viewPager.getCurrentItem());
        }
        // Nothing is added here to move the pager when a tab is picked, unlike the library's
        // setupWithViewPager, which calls setCurrentItem on selection itself.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    setSelect(position);
                }
            }
        });
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (index == selected) {
            items.get(index).onRepeat();
            for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = selected;
        selected = index;
        if (old >= 0) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index, old);
        }
    }
}
