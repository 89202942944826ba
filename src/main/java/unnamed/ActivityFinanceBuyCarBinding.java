/*
 * Declares the typed view references of the finance buy-car screen and a slot for its
 * FinanceBuyCarViewModel. The concrete subclass looks up the views, passes them to the constructor
 * and stores the model through setViewModel, which getViewModel then reads back. Every view field
 * is final and set exactly once, so a view cannot be swapped after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvitro.pi.ui.buycar.FinanceBuyCarViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Views of layout/activity_finance_buy_car that the code reads: one final field per view, set once
 * by the concrete subclass ActivityFinanceBuyCarBindingImpl.
 */
public abstract class ActivityFinanceBuyCarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final TextView carPriceText;

    @NonNull
    public final RecyclerView carStyleRecyclerView;

    @NonNull
    public final MyFlowLayout paymentRatioLayout;

    @NonNull
    public final MyFlowLayout loanTermLayout;

    @NonNull
    public final TextView downPaymentText;

    @NonNull
    public final TextView monthPaymentText;

    @NonNull
    public final TextView totalPaymentText;

    @NonNull
    public final TextView confirmButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected FinanceBuyCarViewModel viewModel;

    /**
     * Arguments arrive in the subclass's slot order. Several share the types ImageView, TextView
     * and MyFlowLayout, so only their position ties each one to its field, and swapping two of
     * them compiles but wires the wrong view.
     */
    protected ActivityFinanceBuyCarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton,
            Banner banner, ImageView previousButton, ImageView nextButton, TextView carPriceText,
            RecyclerView carStyleRecyclerView, MyFlowLayout paymentRatioLayout, MyFlowLayout loanTermLayout,
            TextView downPaymentText, TextView monthPaymentText, TextView totalPaymentText, TextView confirmButton) {
        // The fields below are still null while the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.banner = banner;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.carPriceText = carPriceText;
        this.carStyleRecyclerView = carStyleRecyclerView;
        this.paymentRatioLayout = paymentRatioLayout;
        this.loanTermLayout = loanTermLayout;
        this.downPaymentText = downPaymentText;
        this.monthPaymentText = monthPaymentText;
        this.totalPaymentText = totalPaymentText;
        this.confirmButton = confirmButton;
    }

    /**
     * ActivityFinanceBuyCarBindingImpl implements this by only assigning viewModel.
     */
    public abstract void setViewModel(@Nullable FinanceBuyCarViewModel viewModel);

    @Nullable
    public FinanceBuyCarViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, or null before any call.
        return viewModel;
    }
}
