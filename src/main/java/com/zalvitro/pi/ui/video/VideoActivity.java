package com.zalvitro.pi.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalvitro.databinding.R;

/**
 * Full-screen player of one video (layout activity_video). Extras: videoPath (url or local file),
 * coverPath (shown until the picture starts), isLarge (a portrait video, which fills the screen
 * instead of fitting in it) and startPosition (ms already watched in the small player). A tap on
 * the picture pauses or resumes; after the end a tap plays it again.
 */
public class VideoActivity extends AppCompatActivity {

    private PLVideoTextureView videoView;
    private ImageView coverView;
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.plvtv_video);
        coverView = findViewById(R.id.iv_cover);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        String videoPath = getIntent().getStringExtra("videoPath");
        String coverPath = getIntent().getStringExtra("coverPath");
        boolean isLarge = getIntent().getBooleanExtra("isLarge", false);
        long startPosition = getIntent().getLongExtra("startPosition", 0L);
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(coverPath)) {
            Glide.with(this).load(coverPath).into(coverView);
            videoView.setCoverView(coverView);
        } else {
            coverView.setVisibility(View.GONE);
        }
        videoView.setBufferingIndicator(findViewById(R.id.iv_loading));

        AVOptions options = new AVOptions();
        options.setInteger("live-streaming", 0);
        options.setInteger("open-retry-times", 5);
        videoView.setAVOptions(options);
        // 2 fills the screen (portrait videos), 1 fits the whole picture in it.
        videoView.setDisplayAspectRatio(isLarge ? 2 : 1);
        videoView.setOnCompletionListener(() -> completed = true);
        videoView.setOnClickListener(v -> {
            if (completed) {
                completed = false;
                videoView.seekTo(0);
                videoView.start();
            } else if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        videoView.setVideoPath(videoPath);
        if (startPosition > 0) {
            videoView.seekTo(startPosition);
        }
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && !completed) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
