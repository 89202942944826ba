/*
 * Abstract holder for the rich text editor layout's views. The subclass passes fourteen views to
 * the constructor, which stores each in a public final field. The view model is written later
 * through setViewModel, and getViewModel returns whatever was last stored, or null before any set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.richtext.RichTextViewModel;

/**
 * Views of layout/activity_rich_text_editor that the code reads: one final field per view, set
 * once by the concrete subclass ActivityRichTextEditorBindingImpl.
 */
public abstract class ActivityRichTextEditorBinding extends ViewDataBinding {
    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivKeyboard;

    @NonNull
    public final LinearLayout llContent;

    /**
     * This is the only view field that is also the layout root. The subclass fills it from slot 0
     * and clears its tag during construction.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final HorizontalScrollView toolScrollView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView btnMedia;

    @NonNull
    public final TextView btnTopic;

    @NonNull
    public final TextView btnAtUser;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView btnSubtitle;

    /**
     * Typed only as View, so any view class in that slot is accepted.
     */
    @NonNull
    public final View viewDivide;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected RichTextViewModel viewModel;

    /**
     * Arguments are positional. The five TextViews and two RelativeLayouts share types, so a
     * subclass that swaps two of them still compiles but fills the wrong field.
     */
    protected ActivityRichTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTitle,
            ImageView ivKeyboard, LinearLayout llContent, RelativeLayout rootLayout, NestedScrollView scrollView,
            HorizontalScrollView toolScrollView, CommonTitleBar titleBar, RelativeLayout bottomLayout, TextView btnMedia,
            TextView btnTopic, TextView btnAtUser, TextView tvLocation, TextView btnSubtitle, View viewDivide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTitle = etTitle;
        this.ivKeyboard = ivKeyboard;
        this.llContent = llContent;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.toolScrollView = toolScrollView;
        this.titleBar = titleBar;
        this.bottomLayout = bottomLayout;
        this.btnMedia = btnMedia;
        this.btnTopic = btnTopic;
        this.btnAtUser = btnAtUser;
        this.tvLocation = tvLocation;
        this.btnSubtitle = btnSubtitle;
        this.viewDivide = viewDivide;
    }

    public abstract void setViewModel(@Nullable RichTextViewModel viewModel);

    @Nullable
    public RichTextViewModel getViewModel() {
        return viewModel;
    }
}
