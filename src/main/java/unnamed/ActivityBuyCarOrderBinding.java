/*
 * Abstract data-binding holder that exposes the views of one layout as public final fields,
 * including seven EditText inputs, images, nested layouts, a ScrollView, labels and a
 * CommonTitleBar, plus a BuyCarOrderViewModel slot. A concrete subclass finds the views and hands
 * them to the protected constructor, so callers can reach every view without looking it up. The
 * static bind and inflate overloads all funnel into ViewDataBinding.bind or inflateInternal with
 * one fixed integer constant, using DataBindingUtil's default component unless one is passed in.
 * Each result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel;

public abstract class ActivityBuyCarOrderBinding extends ViewDataBinding {
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    public final EditText editText6;
    public final EditText editText7;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final ScrollView scrollView;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final CommonTitleBar titleBar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final View view1;
    public final View view2;
    /**
     * Starts null and getViewModel returns it unchanged; no code in this class assigns it, so only
     * the abstract setViewModel of a subclass can fill it.
     */
    protected BuyCarOrderViewModel viewModel;

    /**
     * Called by the concrete subclass once it has located the views; each argument is stored in
     * the field of the same name, so argument order must match the subclass's lookup.
     * _localFieldCount goes to the ViewDataBinding base, which uses it to size its tracking of
     * observed fields.
     */
    protected ActivityBuyCarOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout1, RelativeLayout relativeLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout2, LinearLayout linearLayout5, LinearLayout linearLayout6, ScrollView scrollView, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, CommonTitleBar titleBar, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.scrollView = scrollView;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setViewModel(BuyCarOrderViewModel viewModel);


    /**
     * Binds a view that is already inflated, delegating to the two-argument bind with the default
     * component.
     */
    public static ActivityBuyCarOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the default component; when attachToRoot is true the new view is added to
     * root, and when it is false root only supplies layout parameters.
     */
    public static ActivityBuyCarOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public BuyCarOrderViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ActivityBuyCarOrderBinding bind(View view, Object bindingComponent) {
        // The integer here must match the one passed in both inflateInternal calls so every entry
        // point resolves the same binding; the cast throws ClassCastException if the binding
        // produced for the view is of another class.
        return (ActivityBuyCarOrderBinding) ViewDataBinding.bind(bindingComponent, view, 2131492908);
    }

    @Deprecated
    public static ActivityBuyCarOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Shared end point of the inflate overloads that take a root, passing the caller's root
        // and attach flag straight through.
        return (ActivityBuyCarOrderBinding) ViewDataBinding.inflateInternal(inflater, 2131492908, root, attachToRoot, component);
    }

    /**
     * Shortest inflate path: it goes through the two-argument overload and ends in inflateInternal
     * with no parent.
     */
    public static ActivityBuyCarOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyCarOrderBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the returned view without a parent and
        // without parent layout parameters, so the caller must add it somewhere.
        return (ActivityBuyCarOrderBinding) ViewDataBinding.inflateInternal(inflater, 2131492908, null, false, component);
    }
}
