/*
 * Exposes the answer input, image list, title bar and three text views of one layout, plus a
 * QuestionAnswerViewModel slot that a concrete subclass fills through setViewModel. Static inflate
 * and bind factories cover new and existing view trees. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which all pass the
 * same constant id to ViewDataBinding, so every factory builds the same binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.question.QuestionAnswerViewModel;

public abstract class ActivityQuestionAnswerBinding extends ViewDataBinding {
    /**
     * All six view references are final and set once by the constructor, so they never change
     * after construction.
     */
    @NonNull
    public final EditText answerInput;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tipText;

    protected QuestionAnswerViewModel viewModel;

    /**
     * Views arrive in the order the subclass maps them; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected ActivityQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText answerInput, RecyclerView imageList, CommonTitleBar titleBar, TextView submitButton, TextView countText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerInput = answerInput;
        this.imageList = imageList;
        this.titleBar = titleBar;
        this.submitButton = submitButton;
        this.countText = countText;
        this.tipText = tipText;
    }

    public abstract void setViewModel(@Nullable QuestionAnswerViewModel viewModel);

    /**
     * Returns null until the protected field is assigned, usually by a setViewModel
     * implementation.
     */
    @Nullable
    public QuestionAnswerViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQuestionAnswerBinding) ViewDataBinding.inflateInternal(inflater, 2131492974, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attachToRoot false leaves the inflated tree unattached to any
        // parent.
        return (ActivityQuestionAnswerBinding) ViewDataBinding.inflateInternal(inflater, 2131492974, null, false, component);
    }

    public static ActivityQuestionAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuestionAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the layout that matches this id.
        return (ActivityQuestionAnswerBinding)bind(component, view, 2131492974);
    }
}
