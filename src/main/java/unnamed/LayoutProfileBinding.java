/*
 * Declares the typed view fields of the profile layout's binding. The generated subclass looks up
 * the views and passes them to the protected constructor in a fixed order. After that the fields
 * cannot change, and callers read them directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Views of layout/layout_profile that the code reads: one final field per view, set once by the
 * concrete subclass LayoutProfileBindingImpl.
 */
public abstract class LayoutProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView signatureText;

    @NonNull
    public final LinearLayout hobbyLayout;

    @NonNull
    public final MyFlowLayout hobbyFlow;

    @NonNull
    public final TextView vehicleText;

    @NonNull
    public final LinearLayout growthLayout;

    @NonNull
    public final LinearLayout invitationLayout;

    @NonNull
    public final LinearLayout rankLayout;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the subclass
     * shown passes 0. The seven views are stored as given, so their order must match the
     * subclass's slot casts: two LinearLayouts swapped here would compile but point at the wrong
     * views.
     */
    protected LayoutProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView signatureText,
            LinearLayout hobbyLayout, MyFlowLayout hobbyFlow, TextView vehicleText, LinearLayout growthLayout,
            LinearLayout invitationLayout, LinearLayout rankLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signatureText = signatureText;
        this.hobbyLayout = hobbyLayout;
        this.hobbyFlow = hobbyFlow;
        this.vehicleText = vehicleText;
        this.growthLayout = growthLayout;
        this.invitationLayout = invitationLayout;
        this.rankLayout = rankLayout;
    }
}
