package com.zalvitro.pi.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.ui.home.MainActivity;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.UserSession;

/** Finding what the community screens show: fragments by type, texts in every window, the app's start at a tab. */
final class Ui {
    private Ui() {
    }

    /** The app's home with the privacy agreement accepted, on bottom tab p (0 is the community). */
    static MainActivity main(int p) {
        UserSession.saveUserAgree();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("p", p);
        return App.start(MainActivity.class, intent);
    }

    /** Adds another owner's post of one video (the server's files) with this text, in these topics ("[2]"); returns its id. */
    static String videoPost(String text, String topicIds) {
        String files = System.getProperty("api.url").replaceFirst("/api/$", "/files/");
        return StubServer.addRecord("posts", "{\"userId\":2,\"type\":2,\"content\":\"" + text + "\",\"fileList\":[{\"fileType\":2,"
                + "\"fileUrl\":\"" + files + "ride.mp4\",\"thumbnail\":\"" + files + "ride.jpg\",\"width\":1280,\"height\":720}],"
                + "\"topicIds\":" + topicIds + ",\"attentionUserIds\":[],\"createTime\":\"2024-10-06 10:00:00\",\"status\":2,\"_likes\":[]}");
    }

    /** Takes a post down, as its owner would, so that the feeds' first page stays as the other tests find it. */
    static void takeDown(String post) {
        StubServer.updateRecord("posts", post, "{\"status\":0}");
    }

    /** The first fragment of this type under the activity, searching child fragment managers too. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first shown text view under root whose text contains this. */
    static TextView text(View root, String part) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view in any window (popups and dialogs first) whose text contains this. */
    static TextView text(String part) {
        for (View root : Windows.roots()) {
            TextView t = text(root, part);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static TextView text(Activity activity, String part) {
        return text(activity.getWindow().getDecorView(), part);
    }

    /** Taps the view that shows this text, or its nearest clickable parent, as a finger would. */
    static void tap(View text) {
        View v = text;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        App.click(v);
    }

    /** Taps the list row that holds this view (a tap on the row outside its own buttons). */
    static void tapRow(View inRow) {
        App.click(row(inRow));
    }

    /** The first shown text view under root whose whole text is this. */
    static TextView exact(View root, String whole) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(whole)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = exact(g.getChildAt(i), whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app from its launcher, agreement accepted, on the community tab as a tap on its bottom tab brings it up. */
    static MainActivity community() {
        MainActivity main = App.launch();
        if (!UserSession.getUserAgree()) {
            App.until("the agreement popup", () -> App.find(com.zalvitro.databinding.R.id.btn_agree) != null);
            App.click(App.find(com.zalvitro.databinding.R.id.btn_agree));
            App.settle(500);
        }
        App.until("the bottom tabs", () -> exact(main.getWindow().getDecorView(), "社区") != null);
        tap(exact(main.getWindow().getDecorView(), "社区"));
        return main;
    }

    /** Waits until a text containing part shows in the activity, scrolling its lists down as a finger would, and returns it. */
    static TextView scrollTo(Activity activity, String part) {
        return scrollTo(activity.getWindow().getDecorView(), part);
    }

    /** Waits until a text containing part shows under root, scrolling the lists under it as a finger would. */
    static TextView scrollTo(View root, String part) {
        TextView[] found = new TextView[1];
        App.until("\"" + part + "\" in a list", () -> {
            found[0] = text(root, part);
            if (found[0] == null) {
                scrollLists(root);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first shown view of this type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The post a feed row shows. */
    static DynamicNewResponse.DynamicDataNew post(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        return (DynamicNewResponse.DynamicDataNew) adapter.getItem(list.getChildAdapterPosition(row) - adapter.getHeaderLayoutCount());
    }

    /** The list row (a child of a RecyclerView) that holds this view. */
    static View row(View inRow) {
        View v = inRow;
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    private static void scrollLists(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView && root.isShown()) {
            ((androidx.recyclerview.widget.RecyclerView) root).scrollBy(300, 300);
        }
        if (root instanceof android.widget.ScrollView || root instanceof androidx.core.widget.NestedScrollView) {
            root.scrollBy(0, 300);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                scrollLists(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** Waits until a text containing part shows in the activity, and returns it. */
    static TextView await(Activity activity, String part) {
        TextView[] found = new TextView[1];
        App.until("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> (found[0] = text(activity, part)) != null);
        return found[0];
    }

    /** Waits until a text that is exactly this shows in the activity, and returns it. */
    static TextView awaitExact(Activity activity, String whole) {
        TextView[] found = new TextView[1];
        App.until("\"" + whole + "\" on " + activity.getClass().getSimpleName(),
                () -> (found[0] = exact(activity.getWindow().getDecorView(), whole)) != null);
        return found[0];
    }

    /** Waits until a text containing part shows in any window, and returns it. */
    static TextView await(String part) {
        TextView[] found = new TextView[1];
        App.until("\"" + part + "\" shown", () -> (found[0] = text(part)) != null);
        return found[0];
    }
}
