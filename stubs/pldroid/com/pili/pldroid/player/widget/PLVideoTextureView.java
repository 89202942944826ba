// Stand-in for com.pili.pldroid.player.widget.PLVideoTextureView: a video view over TextureView and android.media.MediaPlayer.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;

/**
 * Plays one path or URL. The cover view shows until the first frame is drawn and again after stop;
 * the buffering indicator shows while the source opens or buffers. A failed open is retried
 * "open-retry-times" (AVOptions) times.
 */
public class PLVideoTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private String path;
    private boolean prepared;
    private boolean startWanted;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private float speed = 1f;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private int retriesLeft;
    private long pendingSeek;
    private AVOptions options;
    private View coverView;
    private View bufferingIndicator;
    private PLOnCompletionListener onCompletionListener;
    private PLOnInfoListener onInfoListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setDisplayAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (player != null && prepared) {
            applyAspectRatio(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    /** Speed as numerator in the high 16 bits and denominator in the low 16 bits (0x10001 = 1/1). */
    public void setPlaySpeed(int speed) {
        int numerator = speed >>> 16;
        int denominator = speed & 0xFFFF;
        if (numerator <= 0 || denominator <= 0) {
            return;
        }
        this.speed = numerator / (float) denominator;
        applySpeed();
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void setVideoPath(String path) {
        this.path = path;
        // The open retry count is the only option read, and only here. PLDroid's view also acts on
        // other keys, such as the MediaCodec and prepare-timeout ones.
        retriesLeft = options == null ? 0 : options.getInteger("open-retry-times", 0);
        release();
        open();
    }

    public void start() {
        startWanted = true;
        if (player != null && prepared) {
            player.start();
            applySpeed();
        } else if (player == null && path != null) {
            open();
        }
    }

    public void pause() {
        startWanted = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        startWanted = false;
        release();
        show(coverView, true);
        show(bufferingIndicator, false);
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Moves to this time (ms); before the source is open, the move waits until it is. */
    public void seekTo(long msec) {
        if (player != null && prepared) {
            player.seekTo((int) msec);
        } else {
            pendingSeek = msec;
        }
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    private void open() {
        if (path == null) {
            return;
        }
        show(bufferingIndicator, true);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        prepared = false;
        mp.setOnPreparedListener(p -> {
            if (p != player) {
                return;
            }
            prepared = true;
            show(bufferingIndicator, false);
            p.setVolume(leftVolume, rightVolume);
            applyAspectRatio(p.getVideoWidth(), p.getVideoHeight());
            if (pendingSeek > 0) {
                p.seekTo((int) pendingSeek);
                pendingSeek = 0;
            }
            if (startWanted) {
                p.start();
                applySpeed();
            }
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> applyAspectRatio(width, height));
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                show(coverView, false);
                show(bufferingIndicator, false);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                show(bufferingIndicator, true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                show(bufferingIndicator, false);
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(what, extra);
            }
            return true;
        });
        mp.setOnCompletionListener(p -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            failed("error " + what + "/" + extra);
            return true;
        });
        try {
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            failed(e.toString());
        }
    }

    /**
     * Failures reach only the log and the retry count, because this stub has no
     * setOnErrorListener. PLDroid's view reports errors through a PLOnErrorListener.
     */
    private void failed(String reason) {
        Log.w("PLVideoTextureView", "cannot play " + path + ": " + reason);
        release();
        if (retriesLeft > 0) {
            retriesLeft--;
            open();
        } else {
            show(bufferingIndicator, false);
            show(coverView, true);
        }
    }

    private void release() {
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            prepared = false;
            try {
                old.release();
            } catch (RuntimeException ignored) {
                // already released
            }
        }
    }

    private void applySpeed() {
        if (player != null && prepared && player.isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                player.setPlaybackParams(params.setSpeed(speed));
            } catch (RuntimeException ignored) {
                // speed not supported by this source
            }
        }
    }

    /** Fits the whole frame in the view, or (paved) fills the view and crops the overflow. */
    private void applyAspectRatio(int videoWidth, int videoHeight) {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float sx = viewWidth / (float) videoWidth;
        float sy = viewHeight / (float) videoHeight;
        float scale;
        if (aspectRatio == ASPECT_RATIO_PAVED_PARENT) {
            scale = Math.max(sx, sy);
        } else if (aspectRatio == ASPECT_RATIO_ORIGIN) {
            scale = Math.min(1f, Math.min(sx, sy));
        } else {
            // Any other value, including PLDroid's 16:9 and 4:3 modes, is drawn here as
            // fit-parent.
            scale = Math.min(sx, sy);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        textureView.setTransform(matrix);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (player != null && prepared) {
            applyAspectRatio(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
