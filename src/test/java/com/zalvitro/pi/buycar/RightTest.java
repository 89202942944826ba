/*
 * Opens the rights page from the Car tab as a visitor and checks the three rights the server
 * lists. It checks the first row's title and subtitle, and that the first two rows share a top
 * edge, as they do in two columns.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.buycar.right.RightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The car-owner rights the Car tab's rights button opens, as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class RightTest {

    @Test
    public void theRightsShowInTwoColumns() {
        App.click(Start.carPanel(Start.app(null)).findViewById(R.id.btn_my_rights));
        RightActivity activity = App.next(RightActivity.class);
        RecyclerView list = activity.binding.recyclerView;
        // The adapter can report 3 before any rows are drawn. Waiting on the child count too means
        // the holders read below are not null.
        App.until("the rights", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("首任车主三电终身质保", Shown.text(first.findViewById(R.id.title)));
        assertEquals("电池、电机、电控终身质保", Shown.text(first.findViewById(R.id.sub_title)));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Equal tops mean the first two rights sit in one row, side by side.
        assertEquals("side by side", first.getTop(), second.getTop());
    }
}
