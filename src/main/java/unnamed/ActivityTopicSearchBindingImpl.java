/*
 * Binds a topic search screen whose root is a LinearLayout holding a search area, a title bar, a
 * label text, an edit field and an included refresh layout. The static block tells mapBindings
 * where each view lands in a six-slot array, and the constructors cast those slots into the base
 * class fields, then mark everything dirty. Invalidation, pending-binding checks, the lifecycle
 * owner and executeBindings all forward to the included listLayout binding. Changes to listLayout
 * are observed as local field 0 and recorded in dirtyFlags.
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
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ActivityTopicSearchBindingImpl extends ActivityTopicSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // There are six slots. Index 0 is the root, the included layout goes to index 2 under the
        // view at index 0, and indices 1, 3, 4 and 5 come from viewIdToIndex.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"layout_base_refresh_layout"}, new int[] {2}, new int[] {com.zalvitro.databinding.R.layout.layout_base_refresh_layout});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.zalvitro.databinding.R.id.fl_search, 1);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.title, 3);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.tv_no_label, 4);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.topic_search, 5);
    }
    // views
    private final LinearLayout rootLayout;
    // UpdateFlags
    private  long dirtyFlags = -1L;
    public ActivityTopicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an Object[6], which the private
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }
    private ActivityTopicSearchBindingImpl(DataBindingComponent app, View base, Object[] bindings) {
        // The 1 is the number of observed local fields; the included binding at index 2 becomes
        // field 0, as handled in onFieldChange.
        super(app, base, 1
            , (LayoutBaseRefreshLayoutBinding) bindings[2]
            , (View) bindings[1]
            , (EditText) bindings[5]
            , (CommonTitleBar) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, so later lookups on that view return
        // it.
        setRootTag(base);
        // Starts with flags set, so the first executeBindings pass runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it. The included binding is invalidated too, because its views are part
                // of this screen.
                dirtyFlags = 0x4L;
        }
        listLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so waiting on this binding
        // also waits for the list layout.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and cast to TopicViewModel; a value of another type
        // throws ClassCastException. Any other id returns false.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.topic.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvitro.pi.ui.topic.TopicViewModel ViewModel) {
        // Only stores the model; it sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same lifecycle as this
        // binding.
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefresh, int fieldId) {
        // Only field id 0 marks the include dirty with bit 0x1 and returns true; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock. An invalidation arriving during
        // this pass then sets them again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work is running the included layout's pending bindings at once.
        ViewDataBinding.executeBindingsOn(listLayout);
    }
}
