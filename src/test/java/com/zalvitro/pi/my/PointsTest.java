/*
 * Covers the My tab's daily sign-in and where its points show up. It signs in, checks the task
 * centre's sign button is disabled with the signed label, and then finds a positive sign-in entry
 * in the points history. startMain and myTab are package-level helpers used by the other cases in
 * this package to reach the My tab.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.mypoints.MyPointsActivity;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.my.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityTaskcenterBinding;

/** Daily sign-in on the My tab, the task centre and the points history. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() {
        App.server();
    }

    static MainActivity startMain() {
        // Extra "p" = 2 is how every case in this package opens MainActivity before looking up
        // MyFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("p", 2);
        return App.start(MainActivity.class, intent);
    }

    /**
     * Returns the attached MyFragment, or fails with an AssertionError so callers never get null.
     */
    static MyFragment myTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no My tab");
    }

    @Test
    public void signingInAddsPointsThatShowInThePointsHistory() throws Exception {
        Session.login("13900000431");
        MainActivity main = startMain();
        View my = myTab(main).getView();
        App.settle(500);

        App.click(my.findViewById(R.id.my_sign));
        App.until("signed in", () -> my.findViewById(R.id.layoutThree).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.my_sign).getVisibility());

        App.click(my.findViewById(R.id.my_task_center));
        TaskCenterActivity center = App.next(TaskCenterActivity.class);
        ActivityTaskcenterBinding centerBinding = Session.binding(center);
        // tvSign becomes disabled once the task centre has loaded today's sign-in.
        App.until("the day's sign-in", () -> !centerBinding.tvSign.isEnabled());
        assertEquals("已签到", centerBinding.tvSign.getText().toString());
        // Checks the task row's nesting: the button is a direct child of layoutRegister and the
        // score a grandchild.
        assertTrue("a task's button and points in its row", centerBinding.tvRegister.getParent() == centerBinding.layoutRegister
                && centerBinding.tvRegisterScore.getParent().getParent() == centerBinding.layoutRegister);
        App.click(centerBinding.layoutMyPoints);

        MyPointsActivity points = App.next(MyPointsActivity.class);
        RecyclerView list = Windows.first(points.getWindow().getDecorView(), RecyclerView.class);
        App.until("the points history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The history needs a layout pass to create row views before R.id.points can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView row = null;
        // Stops at the first child that has R.id.points, which passes over the header.
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            row = list.getChildAt(i).findViewById(R.id.points); // the list's header comes first
        }
        assertNotNull(row);
        String earned = row.getText().toString();
        // The amount must read "+N" with N above zero; "+5" gives substring "5", parsed as 5.
        assertTrue(earned, earned.startsWith("+") && Integer.parseInt(earned.substring(1)) > 0);
        // The tag is read from the same row as the amount, through the amount's parent.
        assertEquals("签到", ((TextView) ((View) row.getParent()).findViewById(R.id.tag)).getText().toString());
    }
}
