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
    public final TextView textView1;
    public final CycleScrollView banner;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final CommonTitleBar titleBar;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final ImageView imageView4;
    protected GiftViewModel viewModel;

    /**
     * Same-typed arguments are positional. Their order alone ties each field to its view.
     */
    protected ActivityGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, CycleScrollView banner, ImageView imageView1, ImageView imageView2, ImageView imageView3, CommonTitleBar titleBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.banner = banner;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.titleBar = titleBar;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView4 = imageView4;
    }

    public abstract void setViewModel(GiftViewModel viewModel);


    /**
     * Delegates with the default binding component.
     */
    public static ActivityGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public GiftViewModel getViewModel() {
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
        return (ActivityGiftBinding) ViewDataBinding.inflateInternal(inflater, 2131492931, root, attachToRoot, component);
    }

    public static ActivityGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGiftBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned view is never attached.
        return (ActivityGiftBinding) ViewDataBinding.inflateInternal(inflater, 2131492931, null, false, component);
    }
}
