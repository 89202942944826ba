/*
 * Abstract binding over a view with five text fields and no variable; the constructor stores each
 * one once. Creation goes through the static bind and inflate methods, which pass the id
 * 2131493214 to ViewDataBinding and cast the result. The plain overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderApplicationFormDetailBinding extends ViewDataBinding {
    
    public final TextView firstText;
    
    public final TextView secondText;
    
    public final TextView thirdText;
    
    public final TextView fourthText;
    
    public final TextView fifthText;

    /**
     * The texts arrive first through fifth, in field order. All five share one type, so a
     * reordered call would compile silently and bind the wrong views.
     */
    protected LayoutOrderApplicationFormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    
    public static LayoutOrderApplicationFormDetailBinding bind(View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    public static LayoutOrderApplicationFormDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderApplicationFormDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only if id 2131493214 produces this binding class.
        return (LayoutOrderApplicationFormDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131493214, root, attachToRoot, _bindingComponent);
    }
    

    @Deprecated
    public static LayoutOrderApplicationFormDetailBinding bind(View view, Object bindingComponent) {
        // Uses the same id as both inflate paths, so all routes give this type.
        return (LayoutOrderApplicationFormDetailBinding)ViewDataBinding.bind(bindingComponent, view, 2131493214);
    }

    
    public static LayoutOrderApplicationFormDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderApplicationFormDetailBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Uses a null root with attachToRoot false, so the view is returned without a parent.
        return (LayoutOrderApplicationFormDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131493214, null, false, _bindingComponent);
    }
}
