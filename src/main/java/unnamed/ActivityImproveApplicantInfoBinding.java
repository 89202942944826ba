/*
 * Base binding for the applicant-info layout. Public final fields hold views that a subclass
 * constructor passes in once, and a protected view-model field is written by the subclass's
 * setViewModel and read back by getViewModel. The bind and inflate overloads without a component
 * add DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * same layout id constant to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;

public abstract class ActivityImproveApplicantInfoBinding extends ViewDataBinding {
    public final EditText codeEdit;
    public final EditText phoneEdit;
    public final EditText nameEdit;
    public final ScrollView scrollView;
    public final RelativeLayout section1;
    public final RelativeLayout section2;
    public final RelativeLayout section3;
    public final RelativeLayout section4;
    public final CommonTitleBar titleBar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    protected BuyCarApplicantInfoViewModel viewModel;

    /**
     * Arguments are positional and many share a type (three EditText, four RelativeLayout, eight
     * TextView), so a caller that swaps two of them still compiles but fills the wrong fields. The
     * int i is the local field count handed to ViewDataBinding.
     */
    protected ActivityImproveApplicantInfoBinding(Object obj, View view, int i, EditText editText, EditText editText2, EditText editText3, ScrollView scrollView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, CommonTitleBar commonTitleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.codeEdit = editText;
        this.phoneEdit = editText2;
        this.nameEdit = editText3;
        this.scrollView = scrollView;
        this.section1 = relativeLayout;
        this.section2 = relativeLayout2;
        this.section3 = relativeLayout3;
        this.section4 = relativeLayout4;
        this.titleBar = commonTitleBar;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.label8 = textView8;
    }

    public static ActivityImproveApplicantInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImproveApplicantInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImproveApplicantInfoBinding bind(View view, Object obj) {
        // The cast assumes the view was inflated from this layout. The same id constant appears in
        // both inflateInternal overloads below and must stay identical.
        return (ActivityImproveApplicantInfoBinding) ViewDataBinding.bind(obj, view, 2131492935);
    }

    @Deprecated
    public static ActivityImproveApplicantInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z false, viewGroup only supplies layout parameters, and the caller must add the
        // returned root itself.
        return (ActivityImproveApplicantInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492935, viewGroup, z, obj);
    }

    public static ActivityImproveApplicantInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImproveApplicantInfoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root gets no parent layout parameters and is not attached.
        return (ActivityImproveApplicantInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492935, null, false, obj);
    }

    /**
     * An implementation must store the argument in viewModel, since getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(BuyCarApplicantInfoViewModel buyCarApplicantInfoViewModel);

    public BuyCarApplicantInfoViewModel getViewModel() {
        return this.viewModel;
    }
}
