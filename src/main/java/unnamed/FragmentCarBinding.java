/*
 * Gives typed, public access to the views of one car layout: a banner, a title bar, two scroll
 * views, a list, seven icons, fifteen layouts, sixteen texts, a divider and a progress bar. The
 * static inflate and bind methods go through ViewDataBinding with one layout id and cast the
 * result to this type. The view model is only stored and read back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.zalvitro.pi.ui.pi.CarViewModel;
import com.zalvitro.pi.views.MyListView;

/**
 * Holds a banner, two scroll views, a list, and numbered icons, layouts and texts. Every field is
 * fixed at construction.
 */
public abstract class FragmentCarBinding extends ViewDataBinding {
    /**
     * Typed with the banner library's Banner class. FragmentCarBindingImpl casts slot 42 to it, so
     * the layout must hold that class at the mapped id.
     */
    @NonNull
    public final Banner bannerView;

    /**
     * scrollMain and scrollSecond share the type ScrollView, so only constructor order tells them
     * apart.
     */
    @NonNull
    public final ScrollView scrollMain;

    /**
     * The seven ImageView fields, iconFirst to iconSeventh, come from slots 22, 11, 5, 16, 23, 21
     * and 4 in FragmentCarBindingImpl, so slot order does not follow field order.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconSixth;

    @NonNull
    public final ImageView iconSeventh;

    /**
     * Layouts 1–2 are RelativeLayout, 3–7 LinearLayout and 8–15 RelativeLayout. The concrete
     * binding's casts must match these types, or binding throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final LinearLayout layoutFifth;

    @NonNull
    public final LinearLayout layoutSixth;

    /**
     * Declared as MyListView, so the concrete binding's cast at slot 39 needs that class or a
     * subclass there.
     */
    @NonNull
    public final MyListView listView;

    @NonNull
    public final ScrollView scrollSecond;

    @NonNull
    public final LinearLayout layoutSeventh;

    @NonNull
    public final RelativeLayout layoutEighth;

    @NonNull
    public final RelativeLayout layoutNinth;

    @NonNull
    public final RelativeLayout layoutTenth;

    @NonNull
    public final RelativeLayout layoutEleventh;

    @NonNull
    public final RelativeLayout layoutTwelfth;

    @NonNull
    public final RelativeLayout layoutThirteenth;

    @NonNull
    public final RelativeLayout layoutFourteenth;

    @NonNull
    public final RelativeLayout layoutFifteenth;

    /**
     * The title bar sits between the layouts and the texts in the constructor and takes slot 1 in
     * FragmentCarBindingImpl.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * The sixteen TextView fields follow. textFirst takes slot 44 and textSixteenth takes slot 45,
     * so these slots do not follow field order either.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textTenth;

    @NonNull
    public final TextView textEleventh;

    @NonNull
    public final TextView textTwelfth;

    @NonNull
    public final TextView textThirteenth;

    @NonNull
    public final TextView textFourteenth;

    @NonNull
    public final TextView textFifteenth;

    @NonNull
    public final TextView textSixteenth;

    /**
     * Typed as plain View, so callers can use only View methods on it without a cast. Slot 31
     * supplies it.
     */
    @NonNull
    public final View divider;

    /**
     * Last constructor argument, supplied from slot 8.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Null until setViewModel is called.
     */
    protected CarViewModel viewModel;

    /**
     * Takes 45 views after the three base arguments. The concrete binding must pass them in
     * exactly this order. Same-typed neighbours, such as textFirst and textSecond, compile in
     * either order but would then show the wrong view.
     */
    protected FragmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerView, ScrollView scrollMain
            , ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth
            , ImageView iconSixth, ImageView iconSeventh, RelativeLayout layoutFirst, RelativeLayout layoutSecond
            , LinearLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth, LinearLayout layoutSixth
            , MyListView listView, ScrollView scrollSecond, LinearLayout layoutSeventh, RelativeLayout layoutEighth
            , RelativeLayout layoutNinth, RelativeLayout layoutTenth, RelativeLayout layoutEleventh, RelativeLayout layoutTwelfth
            , RelativeLayout layoutThirteenth, RelativeLayout layoutFourteenth, RelativeLayout layoutFifteenth, CommonTitleBar titleBar
            , TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth
            , TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth, TextView textEleventh, TextView textTwelfth
            , TextView textThirteenth, TextView textFourteenth, TextView textFifteenth, TextView textSixteenth, View divider, ProgressBar progressBar) {
        // The base class is built first with the component, the root and the number of observed
        // local fields. FragmentCarBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final, so Java requires each to be assigned here exactly once, and
        // dropping an assignment fails to compile.
        this.bannerView = bannerView;
        this.scrollMain = scrollMain;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.listView = listView;
        this.scrollSecond = scrollSecond;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.layoutTenth = layoutTenth;
        this.layoutEleventh = layoutEleventh;
        this.layoutTwelfth = layoutTwelfth;
        this.layoutThirteenth = layoutThirteenth;
        this.layoutFourteenth = layoutFourteenth;
        this.layoutFifteenth = layoutFifteenth;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.textFourteenth = textFourteenth;
        this.textFifteenth = textFifteenth;
        this.textSixteenth = textSixteenth;
        this.divider = divider;
        this.progressBar = progressBar;
    }

    /**
     * Implemented by the concrete binding. Null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable CarViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored. In FragmentCarBindingImpl that store requests no
     * rebind, so reading it back is its only effect.
     */
    @Nullable
    public CarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates into an optional parent using DataBindingUtil's default component, which stays null
     * unless one was set with setDefaultComponent.
     */
    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. The cast assumes the binding
     * ViewDataBinding builds for this layout id is a FragmentCarBinding.
     */
    @NonNull
    @Deprecated
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This id is shared with the detached inflate and with bind. Change all three together.
        return (FragmentCarBinding) ViewDataBinding.inflateInternal(inflater, 2131493060, root, attachToRoot, component);
    }

    /**
     * Detached inflate with the default component, for callers that attach the view later.
     */
    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is detached.
        return (FragmentCarBinding) ViewDataBinding.inflateInternal(inflater, 2131493060, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one, using the default component.
     */
    public static FragmentCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Serves callers that pass their own component. The non-deprecated bind passes the default
     * component here.
     */
    @Deprecated
    public static FragmentCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout.
        return (FragmentCarBinding) ViewDataBinding.bind(component, view, 2131493060);
    }
}
