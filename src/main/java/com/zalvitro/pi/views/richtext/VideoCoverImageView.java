/*
 * A RelativeLayout that inflates a video cover layout and exposes its image view, its play-button
 * view and a URL path string for callers to fill in and read. It attaches no listeners of its own.
 */
package com.zalvitro.pi.views.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvitro.databinding.R;

/**
 * Description: 视频封面图片控件
 */
public class VideoCoverImageView extends RelativeLayout {

    private ImageView img;
    private ImageView playButton;

    private String urlPath = "";

    public VideoCoverImageView(Context context) {
        this(context, null);
    }

    public VideoCoverImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.activity_article_info_replay_video_layout, this);

        // Uses the same view ids as the deletable image tile, so the cover layout must define them
        // or these fields stay null.
        this.img = view.findViewById(R.id.layout_image_content_img);
        this.playButton = view.findViewById(R.id.layout_image_content_video_play);

    }


    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public ImageView getPlayButton() {
        return playButton;
    }

    public ImageView getImg() {
        return img;
    }
}
