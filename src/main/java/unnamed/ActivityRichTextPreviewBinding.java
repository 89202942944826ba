/*
 * Holds the nineteen views of the rich-text preview screen and a slot for its RichTextViewModel,
 * behind an abstract setViewModel. The concrete subclass builds an array of views, casts each slot
 * and passes the views to the constructor in its fixed parameter order. The constructor stores
 * each view in its field. getViewModel then reads back whatever the subclass's setViewModel last
 * stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.richtext.RichTextViewModel;

/**
 * Views of layout/activity_rich_text_preview that the code reads: one final field per view, set
 * once by the concrete subclass ActivityRichTextPreviewBindingImpl.
 */
public abstract class ActivityRichTextPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChangeCoverIcon;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView ivP1;

    @NonNull
    public final ImageView ivP3;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout nameAndTime;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final RelativeLayout rlAuthorInfo;

    @NonNull
    public final RelativeLayout changeCoverButton;

    @NonNull
    public final RelativeLayout rlCoverPreview;

    @NonNull
    public final RelativeLayout rlIcon;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout mboundView0;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView headFrameImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView verifiedIcon;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected RichTextViewModel viewModel;

    /**
     * Parameters are positional. ActivityRichTextPreviewBindingImpl casts its bindings array into
     * exactly this order, so reordering or inserting a parameter here without changing that call
     * puts a view in the wrong field or fails a cast.
     */
    protected ActivityRichTextPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChangeCoverIcon,
            ImageView coverImage, ImageView ivP1, ImageView ivP3, LinearLayout contentLayout, LinearLayout nameAndTime,
            TextView nicknameText, RelativeLayout rlAuthorInfo, RelativeLayout changeCoverButton,
            RelativeLayout rlCoverPreview, RelativeLayout rlIcon, RelativeLayout rlMain, RelativeLayout mboundView0,
            CommonTitleBar titleBar, TextView dateText, TextView titleText, ImageView headFrameImage,
            ImageView avatarImage, ImageView verifiedIcon) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the
        // subclass passes 0. Java requires this call to come before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangeCoverIcon = ivChangeCoverIcon;
        this.coverImage = coverImage;
        this.ivP1 = ivP1;
        this.ivP3 = ivP3;
        this.contentLayout = contentLayout;
        this.nameAndTime = nameAndTime;
        this.nicknameText = nicknameText;
        this.rlAuthorInfo = rlAuthorInfo;
        this.changeCoverButton = changeCoverButton;
        this.rlCoverPreview = rlCoverPreview;
        this.rlIcon = rlIcon;
        this.rlMain = rlMain;
        // mboundView0 receives slot 0 of the subclass's array, which is the layout root.
        this.mboundView0 = mboundView0;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.titleText = titleText;
        this.headFrameImage = headFrameImage;
        this.avatarImage = avatarImage;
        this.verifiedIcon = verifiedIcon;
    }

    /**
     * getViewModel only reads the protected viewModel field, so an implementation that does not
     * write that field leaves getViewModel returning null.
     */
    public abstract void setViewModel(@Nullable RichTextViewModel viewModel);

    @Nullable
    public RichTextViewModel getViewModel() {
        return viewModel;
    }
}
