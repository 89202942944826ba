/*
 * Builds the feedback screen's binding from an inflated tree and tracks pending rebinds.
 * mapBindings fills a nine-slot array with the root, the title bar found by id, and seven views
 * found by binding tag. The private constructor casts them into the superclass fields, strips the
 * tags and schedules a first pass. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the instance lock, while setViewModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.setting.FeedbackViewModel;

/**
 * Concrete binding of layout/activity_feedback: finds the views by id, tag and include, and hands
 * them to ActivityFeedbackBinding.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is the only view found by id, so it keeps its own tag. Slots 1 to 4 and 6
        // to 8 come from the layout's binding tags.
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at index 0 plus eight views at indexes 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (CommonTitleBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding tags are cleared once mapping has used them, so they do not linger as ordinary
        // view tags.
        this.rootLayout.setTag(null);
        this.feedbackInput.setTag(null);
        this.contentLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.imageList.setTag(null);
        this.submitButton.setTag(null);
        this.countText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any other pending bits are dropped. 0x2 alone keeps
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
