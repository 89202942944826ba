/*
 * Abstract binding for the after-sale info layout, holding final references to five LinearLayouts,
 * a RecyclerView and thirteen TextViews, with static inflate and bind factories. Every factory
 * ends in a ViewDataBinding call with the same layout id, and the concrete subclass created there
 * supplies the views through the constructor. The overloads without a component parameter fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutAfterSaleInfoBinding extends ViewDataBinding {
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final RecyclerView recyclerView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;

    /**
     * Subclasses must pass views in this exact parameter order; each is stored unchanged in the
     * matching public field, and localFieldCount goes to the superclass.
     */
    protected LayoutAfterSaleInfoBinding(Object component, View root, int localFieldCount, LinearLayout layoutFirst,
            LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth,
            RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        super(component, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    public static LayoutAfterSaleInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated tree to root,
        // while false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAfterSaleInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The same layout id appears in all three factories that take a component, so all of them
        // yield bindings for one layout.
        return (LayoutAfterSaleInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131493188, root, attachToRoot, component);
    }

    public static LayoutAfterSaleInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAfterSaleInfoBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return (LayoutAfterSaleInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131493188, null, false, component);
    }

    public static LayoutAfterSaleInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAfterSaleInfoBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one; the
        // layout id tells ViewDataBinding which binding class to use.
        return (LayoutAfterSaleInfoBinding) ViewDataBinding.bind(component, view, 2131493188);
    }
}
