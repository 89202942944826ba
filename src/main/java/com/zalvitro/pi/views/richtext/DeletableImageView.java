/*
 * A RelativeLayout that inflates an image tile with a delete button and a play overlay, and
 * carries the data for one media item: a video flag, the video size, a local file path, a remote
 * URL path, a thumbnail and a position index. The view never removes itself. Tapping delete posts
 * a DeleteImageEvent holding this view on the default EventBus, and the subscriber to that event
 * decides what happens. Callers should call setVideoType so the overlay matches the flag, because
 * until then the overlay's visibility is whatever the layout sets.
 */
package com.zalvitro.pi.views.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.DeleteImageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 可删除的图片控件
 */
public class DeletableImageView extends RelativeLayout {

    private ImageView img;
    private ImageView playButton;
    private ImageView deleteButton;

    /**
     * Starts false. setVideoType is the only method here that changes it, and it also shows or
     * hides the play overlay.
     */
    private boolean video = false;
    private int videoWidth;
    private int videoHeight;
    /**
     * The path and thumbnail strings start empty rather than null, so their getters return a
     * non-null value before any setter runs.
     */
    private String filePath = "";
    private String urlPath = "";
    private String thumbnail = "";

    /**
     * 位置下标
     */
    private int emptyIndex = -1;

    public DeletableImageView(Context context) {
        this(context, null);
    }

    public DeletableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout's children to this control, so view
        // is this control and the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_content_layout, this);

        this.img = view.findViewById(R.id.layout_image_content_img);
        deleteButton = view.findViewById(R.id.layout_image_content_delete);
        this.playButton = view.findViewById(R.id.layout_image_content_video_play);

        // 点击删除按钮时发送删除事件
        deleteButton.setOnClickListener(v -> {
            // The event carries this exact instance so a subscriber can find it and take it out of
            // its container.
            EventBus.getDefault().post(new DeleteImageEvent(DeletableImageView.this));
        });

    }

    public int getEmptyIndex() {
        return emptyIndex;
    }

    public void setEmptyIndex(int emptyIndex) {
        this.emptyIndex = emptyIndex;
    }

    public void setVideoType(boolean isVideo) {
        video = isVideo;
        // GONE rather than INVISIBLE, so a non-video tile reserves no space for the overlay.
        playButton.setVisibility(isVideo ? VISIBLE : GONE);
    }

    public boolean isVideo() {
        return video;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ImageView getPlayButton() {
        return playButton;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
    public ImageView getImg() {
        return img;
    }
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
