/*
 * Abstract data-binding base for a card layout. It keeps final references to five views (card,
 * image, container, title text and subtitle text), and the protected constructor sets each one
 * once for a concrete subclass. The component-less bind and inflate overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass the same fixed layout constant to ViewDataBinding.bind or inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderCarBinding extends ViewDataBinding {
    // Views
    public final CardView cardView;
    public final TextView titleText, subtitleText;
    public final ImageView imageView;
    public final RelativeLayout container;
    /**
     * The arguments arrive in a different order from the field declarations, with image and
     * container before the two texts. Each argument goes into the field of the same name, so
     * passing the TextViews swapped would swap titleText and subtitleText.
     */
    protected LayoutOrderCarBinding(Object obj, View view, int localFieldCount, CardView cardView, ImageView imageView, RelativeLayout container,
                          TextView titleText, TextView subtitleText)
    {
        super(obj, view, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static LayoutOrderCarBinding bind(View view)
    {
        // Uses the default component. The result is cast to LayoutOrderCarBinding from whatever
        // ViewDataBinding.bind returns for this view.
        return (LayoutOrderCarBinding)bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutOrderCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return (LayoutOrderCarBinding)inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderCarBinding bind(View view, Object component)
    {
        return (LayoutOrderCarBinding)ViewDataBinding.bind(component, view, 2131493217);
    }

    @Deprecated
    public static LayoutOrderCarBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot,
                                      Object component)
    {
        return (LayoutOrderCarBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493217, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, so the root's XML layout parameters are not
     * applied to any container.
     */
    public static LayoutOrderCarBinding inflate(LayoutInflater inflater)
    {
        return (LayoutOrderCarBinding)inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderCarBinding inflate(LayoutInflater layoutInflater, Object component)
    {
        return (LayoutOrderCarBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493217, null, false, component);
    }
}
