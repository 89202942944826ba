/*
 * Tests the code input and the gesture lock as plain views inside a bare AppCompatActivity. Each
 * view is placed in a square root that is measured and laid out by hand, then driven by text
 * changes or synthetic touch events. The test checks what the view's listener reports. setUp
 * builds a new host and root for each test, and place must run before any input so the view's
 * children have positions.
 */
package com.zalvitro.pi.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvitro.pi.views.yudogesture.GestureLockListener;
import com.zalvitro.pi.views.yudogesture.GestureLockView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * What the code input and the gesture lock hand on: the finished code, and the password a drawn
 * pattern makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InputViewsTest {

    /**
     * Content view of the host activity; each test adds the one view it drives to it.
     */
    private FrameLayout root;

    @Before
    public void setUp() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(host);
        host.setContentView(root);
    }

    /**
     * Lays out the view at exactly size by size without waiting for a layout pass, so child
     * positions (boxes, dots) are fixed before input. Idling the main looper then runs whatever
     * the view posted while being added or laid out.
     */
    private void place(View view, int size) {
        root.addView(view, new FrameLayout.LayoutParams(size, size));
        root.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size, size);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeInputCompletesAtTheSixthCharacterAndShowsOneCharacterPerBox() {
        CodeInputView input = new CodeInputView(root.getContext());
        place(input, 1000);
        List<String> events = new ArrayList<>();
        input.setOnCompleteListener(new CodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String text) {
                events.add("complete " + text);
            }

            @Override
            public void onCompleteFail() {
                events.add("incomplete");
            }
        });

        // Five characters set at once report "incomplete". Appending the sixth then reports
        // completion with all six, which is why the expected events come in that order.
        input.getEditText().setText("12345");
        input.getEditText().append("6");

        assertEquals("incomplete", events.get(0));
        assertEquals("complete 123456", events.get(1));
        // The test looks up the box that shows the sixth character by the view id 5.
        assertEquals("6", ((TextView) input.findViewById(5)).getText().toString());
    }

    @Test
    public void aDrawnLTakesTheDotsItPassesAndMakesThePassword() {
        GestureLockView lock = new GestureLockView(root.getContext());
        // The size 300 fixes the dot centres the touches below aim at.
        place(lock, 300);
        List<String> done = new ArrayList<>();
        lock.setGestureLockListener(new GestureLockListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(String password) {
            }

            @Override
            public void onComplete(String password) {
                done.add(password);
            }
        });

        // The dots sit at 50, 150 and 250 on each axis: top-left, along the top row to top-right,
        // then down the right column. The dots between are passed over, not touched.
        touch(lock, MotionEvent.ACTION_DOWN, 50, 50);
        // Two moves jump straight to the corners. With the dots numbered 1 to 9 row by row, the
        // top row gives 1, 2, 3 and the right column adds 6, 9, which makes the password "12369".
        touch(lock, MotionEvent.ACTION_MOVE, 250, 50);
        touch(lock, MotionEvent.ACTION_MOVE, 250, 250);
        touch(lock, MotionEvent.ACTION_UP, 250, 250);

        // Completion is reported once, on ACTION_UP; the moves alone add nothing to done.
        assertEquals(1, done.size());
        assertEquals("12369", done.get(0));
    }

    /**
     * Sends a single-finger event whose down time and event time are both now, in the view's own
     * coordinates (the view sits at 0,0 of root). It recycles the event afterwards because obtain
     * takes it from a shared pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
