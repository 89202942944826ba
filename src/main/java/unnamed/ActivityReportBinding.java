/*
 * Abstract binding for the activity_report layout that holds final references to eighteen views
 * and a MyInfoViewModel variable. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_report, and the
 * shorter ones fill in DataBindingUtil's default component. The result is cast to this type, and
 * the concrete subclass passes the views in through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.my.MyInfoViewModel;

public abstract class ActivityReportBinding extends ViewDataBinding {
    /**
     * Each is set once in the constructor. In ActivityReportBindingImpl, textView1 to textView10
     * come from binding slots 1 to 10, layout1 to layout4 from 11 to 14, relativeLayout from 15,
     * titleBar from 16, and textView11 and textView12 from 17 and 18.
     */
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
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final RelativeLayout relativeLayout;
    public final CommonTitleBar titleBar;
    public final TextView textView11;
    public final TextView textView12;
    // variables
    protected MyInfoViewModel viewModel;

    /**
     * Views are matched by position, so this argument order must match the order in which the
     * subclass passes its slots. _localFieldCount is the number of observable slots, which is 0 in
     * the subclass.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9
        , TextView textView10
        , LinearLayout layout1
        , LinearLayout layout2
        , LinearLayout layout3
        , LinearLayout layout4
        , RelativeLayout relativeLayout
        , CommonTitleBar titleBar
        , TextView textView11
        , TextView textView12
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.relativeLayout = relativeLayout;
        this.titleBar = titleBar;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }
    public abstract void setViewModel(MyInfoViewModel viewModel);
    /**
     * Returns null until setViewModel stores a model.
     */
    public MyInfoViewModel getViewModel() {
        return viewModel;
    }
    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent, so the root comes back unattached for the caller to add.
     */
    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * These three component-taking overloads do the work for the plain ones and share the layout
     * id R.layout.activity_report.
     */
    @Deprecated
    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return (ActivityReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root, attachToParent, component);
    }
    @Deprecated
    public static ActivityReportBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    @Deprecated
    public static ActivityReportBinding bind(View view, Object component) {
        return (ActivityReportBinding)ViewDataBinding.bind(component, view, R.layout.activity_report);
    }
}
