/*
 * Drives muted autoplay of list videos from item visibility. getVisibilityPercents reports how
 * much of a row is on screen, setActive and playNewVideo start muted playback, and deactivate
 * stops it and restores the cover. Both paths find the item's BaseViewHolder in the row view's
 * tag. They read the video URL from the surfaceView tag and the cover URL from the bigCover tag,
 * where an empty tag means the row has no video or no cover.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 视频列表自动播放：按条目可见度激活或停止视频
 */

public class VideoAutoPlayItem implements ActivationListener, VideoItem, MultiItemEntity {

    /**
     * Reused by every getVisibilityPercents call instead of allocating a new Rect each time.
     */
    private final Rect mCurrentViewRect = new Rect();

    public VideoAutoPlayItem() {
    }

    /**
     * 视屏布局不可视不显示
     */
    @Override
    public void deactivate(View currentView, int position) {
        if (currentView == null) {
            return;
        }
        // Rows without a BaseViewHolder in their tag are ignored.
        BaseViewHolder holder = (BaseViewHolder) currentView.getTag();
        if (holder == null) {
            return;
        }
        // 有视屏
        if (holder.getViewOrNull(R.id.surfaceView) != null && !ObjectUtils.isEmpty(holder.getView(R.id.surfaceView).getTag())) {
            // Shows the play button again so the stopped row looks idle.
            holder.setVisible(R.id.video_play, true);
            PLVideoTextureView videoView = holder.getView(R.id.surfaceView);
            videoView.stopPlayback(); // 不使用的时候一定需要停止播放
            // 封面
            if (!ObjectUtils.isEmpty(holder.getView(R.id.bigCover).getTag())) {
                // The cover is reloaded, shown and set as the player's cover view, so the stopped
                // row shows the still image.
                me.goldze.mvvmhabit.utils.ImageUtils.loadCover3(BaseApplication.getInstance(), (String) holder.getView(R.id.bigCover).getTag(), (ImageView) holder.getView(R.id.bigCover));
                holder.setVisible(R.id.bigCover, true);
                videoView.setCoverView(holder.getView(R.id.bigCover));
            }
        }
    }

    /**
     * 反馈视频可见度
     */
    @Override
    public int getVisibilityPercents(View currentView) {
        if (currentView == null) {//item消失就找不到view了，此时按100%的可见度处理
            return 100;
        }
        currentView.getLocalVisibleRect(mCurrentViewRect);
        int height = currentView.getHeight();
        // Visible height as a truncated whole percent of the full height: a 200 px row showing
        // rows 50 to 150 gives 100 * 100 / 200 = 50, and a zero-height view reports 0 rather than
        // dividing by zero.
        int percents = height == 0 ? 0 : (mCurrentViewRect.bottom - mCurrentViewRect.top) * 100 / height;
        me.goldze.mvvmhabit.utils.KLog.e("getVisibilityPercents: currentView: " + currentView + ", percents: " + percents);
        return percents;
    }

    /**
     * 播放当前的视屏
     */
    @Override
    public void playNewVideo(View currentView, int position) {
        if (currentView == null) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) currentView.getTag();
        if (holder == null) {
            return;
        }
        // 有视屏
        if (!ObjectUtils.isEmpty(holder.getView(R.id.surfaceView).getTag())) {
            //停止其他播放的视屏
            stopPlayback();
            // Hides the play button while the video plays; deactivate and the completion listener
            // show it again.
            holder.setGone(R.id.video_play, true);
            PLVideoTextureView videoView = holder.getView(R.id.surfaceView);
            videoView.setVideoPath((String) holder.getView(R.id.surfaceView).getTag());
            // Playback is muted, and the volume and speed are set again after start and in the
            // info listener.
            videoView.setVolume(0, 0);
            videoView.setPlaySpeed(65537);

            // When the video ends, the cover returns over the player and the play button
            // reappears; with no cover URL only the button is shown.
            videoView.setOnCompletionListener(() -> {
                if (!ObjectUtils.isEmpty(holder.getView(R.id.bigCover).getTag())) {
                    me.goldze.mvvmhabit.utils.ImageUtils.loadCover3(BaseApplication.getInstance(), (String) holder.getView(R.id.bigCover).getTag(), (ImageView) holder.getView(R.id.bigCover));
                    // The loading view's tag is false while playing and true after completion, so it
                    // records whether playback has finished.
                    holder.getView(R.id.videoLoading).setTag(true);
                    holder.setVisible(R.id.bigCover, true);
                    videoView.setCoverView(holder.getView(R.id.bigCover));
                }
                holder.setVisible(R.id.video_play, true);
            });
            videoView.setOnInfoListener((what, extra) -> {
                // Info code 3 also reloads the cover into the player, while code 200 only
                // reapplies mute and speed.
                if (what == 3) {
                    if (!ObjectUtils.isEmpty(holder.getView(R.id.bigCover).getTag())) {
                        me.goldze.mvvmhabit.utils.ImageUtils.loadCover3(BaseApplication.getInstance(), (String) holder.getView(R.id.bigCover).getTag(), (ImageView) holder.getView(R.id.bigCover));
                        videoView.setCoverView(holder.getView(R.id.bigCover));
                    }
                    videoView.setVolume(0, 0);
                    videoView.setPlaySpeed(65537);
                } else if (what == 200) {
                    videoView.setVolume(0, 0);
                    videoView.setPlaySpeed(65537);
                }
            });
            holder.getView(R.id.videoLoading).setTag(false);
            videoView.start();
            videoView.setVolume(0, 0);
            videoView.setPlaySpeed(65537);
        }
    }

    /**
     * 激活唯一可见的条目并播放
     */
    @Override
    public void setActive(View newActiveView, int position) {
        // Null views are ignored; otherwise activation is exactly playNewVideo.
        if (newActiveView == null) {
            return;
        }
        playNewVideo(newActiveView, position);
    }


    @Override
    public void stopPlayback() {

    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
