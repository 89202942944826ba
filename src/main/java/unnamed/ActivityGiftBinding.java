/*
 * Declares the view fields of the gift screen's binding and the static entry points that produce
 * it. The inflate and bind overloads fall back to the default binding component and then to the
 * deprecated variants. Those variants go through ViewDataBinding with one fixed layout id and cast
 * the result. The concrete ActivityGiftBindingImpl supplies the views to the constructor and
 * stores the model through setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.giftbox.GiftViewModel;
import com.zalvitro.pi.views.CycleScrollView;

/**
 * Abstract binding. The subclass implements setViewModel and passes the views in constructor
 * order.
 */
public abstract class ActivityGiftBinding extends ViewDataBinding {
    /**
     * All view fields are final and assigned only in the constructor.
     */
    public final TextView giftButton;
    public final CycleScrollView banner;
    public final ImageView boxImage;
    public final ImageView giftImage;
    public final ImageView goldImage;
    public final CommonTitleBar titleBar;
    public final TextView giftText;
    public final TextView giftNameText;
    public final TextView giftTitleText;
    public final TextView tipsText;
    public final ImageView titleImage;
    /**
     * Null until setViewModel runs; getViewModel returns it as is.
     */
    protected GiftViewModel viewModel;

    /**
     * Same-typed arguments are positional. Their order alone ties each field to its view.
     */
    protected ActivityGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView giftButton, CycleScrollView banner, ImageView boxImage, ImageView giftImage, ImageView goldImage, CommonTitleBar titleBar, TextView giftText, TextView giftNameText, TextView giftTitleText, TextView tipsText, ImageView titleImage) {
        // The fields below are still unset while the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.giftButton = giftButton;
        this.banner = banner;
        this.boxImage = boxImage;
        this.giftImage = giftImage;
        this.goldImage = goldImage;
        this.titleBar = titleBar;
        this.giftText = giftText;
        this.giftNameText = giftNameText;
        this.giftTitleText = giftTitleText;
        this.tipsText = tipsText;
        this.titleImage = titleImage;
    }

    /**
     * Implemented in ActivityGiftBindingImpl, where any value, null included, is simply stored.
     */
    public abstract void setViewModel(GiftViewModel viewModel);


    /**
     * Delegates with the default binding component.
     */
    public static ActivityGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ActivityGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public GiftViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null.
        return viewModel;
    }

    @Deprecated
    public static ActivityGiftBinding bind(View view, Object bindingComponent) {
        // Throws ClassCastException if the view is bound to another binding class. The id must
        // match the two inflate calls.
        return (ActivityGiftBinding) ViewDataBinding.bind(bindingComponent, view, 2131492931);
    }

    @Deprecated
    public static ActivityGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Uses the same layout id as bind and the other inflate overload, so every path yields
        // this binding type.
        return (ActivityGiftBinding) ViewDataBinding.inflateInternal(inflater, 2131492931, root, attachToRoot, component);
    }

    public static ActivityGiftBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGiftBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned view is never attached.
        return (ActivityGiftBinding) ViewDataBinding.inflateInternal(inflater, 2131492931, null, false, component);
    }
}
