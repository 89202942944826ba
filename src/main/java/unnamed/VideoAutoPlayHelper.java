/*
 * Decides which list row should auto-play video while scrolling and reports activation and
 * deactivation to a callback. A touch scroll deactivates every visible row except the current one,
 * and a fling also deactivates the current one. When scrolling goes idle, the visible rows are
 * scanned in the order set by the last scroll direction, and the first video row that is at least
 * 70 percent visible becomes current. Across calls the code keeps currentItem (index, view and two
 * pause flags), the items list, the last direction and a one-shot refresh flag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ScrollDirectionDetector;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class VideoAutoPlayHelper extends AbstractScrollListener {

    /**
     * Receives the item, its view and its position. Deactivate can arrive many times for the same
     * row, because each touch scroll and idle pass repeats it.
     */
    public interface ItemCallback<T extends VideoItem> {
        void activateNewCurrentItem(T item, @NonNull View newActiveView, int newActiveViewPosition);

        void deactivateCurrentItem(T item, @NonNull View currentView, int currentViewPosition);
    }

    private final ItemCallback<VideoItem> callback;
    /**
     * Positions from the position getter are used directly as indices into this list;
     * setListItemData replaces it.
     */
    private List<? extends VideoItem> items;

    private int initialIndex = 0;
    /**
     * Defaults to UP, so idle passes scan bottom-to-top until onScrollDirectionChanged reports
     * another direction.
     */
    private ScrollDirectionDetector.ScrollDirection scrollDirection = ScrollDirectionDetector.ScrollDirection.UP;
    /**
     * Final, so the instance is never replaced; its contents change in place.
     */
    private final VisibleItemState currentItem = new VisibleItemState();
    /**
     * Set by setRefresh and consumed by the next idle pass that gets past the earlier checks.
     */
    private boolean refreshing = false;

    public VideoAutoPlayHelper(ItemCallback<VideoItem> callback, List<? extends VideoItem> items) {
        this.callback = callback;
        this.items = items;
    }

    public VideoAutoPlayHelper(ItemCallback<VideoItem> callback, List<? extends VideoItem> items, int initialIndex) {
        this.callback = callback;
        this.items = items;
        this.initialIndex = initialIndex;
    }

    @Override
    public void onScrollDirectionChanged(ScrollDirectionDetector.ScrollDirection scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int scrollState, int sc) {
        // A negative value in either position argument ends the pass before any state is touched.
        if (scrollState < 0 || sc < 0) {
            return;
        }
        if (ObjectUtils.isEmpty(items)) {
            return;
        }
        // This check comes after the two early returns, so the flag survives them and still
        // swallows the next idle pass that would have run.
        if (refreshing) {
            refreshing = false;
            return;
        }
        // Any exception from the scan, including the RuntimeException for an unhandled direction,
        // is printed and dropped. currentItem stays as the scan left it partway through.
        try {
            calculateMostVisibleItem(itemsPositionGetter, scrollState, sc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFling(ItemsPositionGetter itemsPositionGetter) {
        // Non-current rows are deactivated first, then the current row is deactivated and cleared,
        // so after a fling nothing is active until an idle pass picks a row.
        onTouchScroll(itemsPositionGetter);
        if (currentItem.getIndex() >= 0 && currentItem.getIndex() < items.size()) {
            callback.deactivateCurrentItem(items.get(currentItem.getIndex()), currentItem.getView(), currentItem.getIndex());
            currentItem.clearData();
        }
    }

    @Override
    protected void onTouchScroll(ItemsPositionGetter itemsPositionGetter) {
        final int childCount = itemsPositionGetter.getChildCount();
        // Child i is paired with the item at the first visible position plus i, and children
        // beyond the list size are skipped.
        for (int i = 0; i < childCount; i++) {
            final int position = itemsPositionGetter.getFirstVisiblePosition() + i;
            if (position < items.size()) {
                final VideoItem item = items.get(position);
                final View child = itemsPositionGetter.getChildAt(i);
                // Compared by view identity, so the current row keeps playing while the finger
                // drags.
                if (currentItem.getView() != child) {
                    callback.deactivateCurrentItem(item, child, position);
                }
            }
        }
    }

    public void clearData() {
        // Forgets the current row without calling deactivateCurrentItem, so any playback is not
        // stopped here.
        currentItem.clearData();
    }

    private void calculateMostVisibleItem(ItemsPositionGetter itemsPositionGetter, int scrollState, int sc) {
        // The mock is seeded from the idle arguments and the edge child for the direction; the
        // scan overwrites it when it picks a row.
        final VisibleItemState mockCurrentItem = getMockCurrentItem(itemsPositionGetter, scrollState, sc);

        // Example: rows 4, 5 and 6 are visible at 80, 90 and 40 percent, and rows 4 and 5 are
        // videos. UP scans 6, 5, 4: it deactivates 6, picks 5, then deactivates 4 although it
        // qualifies. DOWN scans 4, 5, 6: it picks 4 and deactivates 5 and 6.
        switch (scrollDirection) {
            case UP:
                bottomToTopMostVisibleItem(itemsPositionGetter, mockCurrentItem);
                break;
            case DOWN:
                topToBottomMostVisibleItem(itemsPositionGetter, mockCurrentItem);
                break;
            default:
                throw new RuntimeException("not handled mScrollDirection " + scrollDirection);
        }

        // Activation happens only when the scan chose a different row or resumes a paused current
        // row; otherwise the current row is left as it is.
        if (mockCurrentItem.isMostVisibleItemChanged()) {
            setCurrentItem(mockCurrentItem);
        }
    }

    private VisibleItemState getMockCurrentItem(ItemsPositionGetter itemsPositionGetter, int scrollState, int sc) {
        final VisibleItemState mockItem;
        switch (scrollDirection) {
            // UP seeds with the sc position and the last child; DOWN seeds with the scrollState
            // position and the first child.
            case UP:
                final int lastCompletelyVisiblePosition;
                if (sc >= 0) {
                    lastCompletelyVisiblePosition = sc;
                } else {
                    lastCompletelyVisiblePosition = scrollState;
                }
                mockItem = new VisibleItemState().fillWithData(lastCompletelyVisiblePosition, itemsPositionGetter.getChildAt(itemsPositionGetter.getChildCount() - 1));
                break;
            case DOWN:
                mockItem = new VisibleItemState().fillWithData(scrollState, itemsPositionGetter.getChildAt(0));
                break;
            default:
                throw new RuntimeException("not handled mScrollDirection " + scrollDirection);
        }
        return mockItem;
    }

    private void setCurrentItem(VisibleItemState mockCurrentItem) {
        final int newActiveViewPosition = mockCurrentItem.getIndex();
        // A negative index means no row was chosen, so neither currentItem nor the callback is
        // touched.
        if (newActiveViewPosition < 0) {
            return;
        }
        final View newActiveView = mockCurrentItem.getView();

        // currentItem takes the new index and view before activation is reported.
        currentItem.fillWithData(newActiveViewPosition, newActiveView);

        // The index came from a scan bounded by items.size(), so get stays in range.
        final VideoItem newActiveViewData = items.get(newActiveViewPosition);
        callback.activateNewCurrentItem(newActiveViewData, newActiveView, newActiveViewPosition);
    }

    private void bottomToTopMostVisibleItem(ItemsPositionGetter itemsPositionGetter, VisibleItemState mockCurrentItem) {
        final int forEnd = itemsPositionGetter.getLastVisiblePosition();
        // Child i is paired with position lastVisible minus (childCount - 1 - i), walking both
        // downward together.
        final int start = itemsPositionGetter.getChildCount() - 1;

        // Here deactivated means a row has already been chosen; once it is true, every later row
        // in the scan is deactivated whatever its visibility.
        boolean deactivated = false;
        boolean currentItemFound = false;

        for (int i = start, position = forEnd; i >= 0; i--, position--) {

            if (position < items.size()) {
                final VideoItem item = items.get(position);
                final View child = itemsPositionGetter.getChildAt(i);
                final int visibilityPercents = item.getVisibilityPercents(child);

                // Both view identity and position must match for the current row to count as still
                // on screen.
                if (currentItem.getView() == child && currentItem.getIndex() == position) {
                    currentItemFound = true;
                }

                //如果item是视频
                if (!deactivated && enoughPercentsForActivation(visibilityPercents) && item.isVideo()) {
                    // Set even when the qualifying row is already current and playing, so no later
                    // row can take over.
                    deactivated = true;
                    // A different view or position becomes the candidate, and the old current
                    // item is deactivated before the switch.
                    if (currentItem.getView() != child || currentItem.getIndex() != position) {
                        mockCurrentItem.fillWithData(position, child);
                        mockCurrentItem.setMostVisibleItemChanged(true);
                        //deactivate previous
                        if (currentItem.getIndex() >= 0 && currentItem.getIndex() < items.size()) {
                            callback.deactivateCurrentItem(items.get(currentItem.getIndex()), currentItem.getView(), currentItem.getIndex());
                        }
                    } else if (currentItem.isPaused()) {
                        // Same row, but an earlier scan marked it paused. The mock is re-seeded so
                        // setCurrentItem activates it again, and the pause is cleared.
                        mockCurrentItem.fillWithData(position, child);
                        mockCurrentItem.setMostVisibleItemChanged(true);
                        currentItem.setPaused(false);
                    }

                } else {
                    // Rows that are not video, are under 70 percent, or come after the chosen row
                    // are deactivated on every idle pass, even when already inactive.
                    callback.deactivateCurrentItem(item, child, position);
                    if (currentItem.getView() == child) {
                        // The row stays current but is marked paused, so a later scan where it
                        // qualifies again resumes it through the paused branch.
                        currentItem.setPaused(true);
                    }
                }
            }
        }

        // The current row was not among the visible rows, so it is deactivated and cleared, and
        // the next pick starts from nothing.
        if (!currentItemFound && currentItem.getIndex() >= 0 && currentItem.getIndex() < items.size()) {
            callback.deactivateCurrentItem(items.get(currentItem.getIndex()), currentItem.getView(), currentItem.getIndex());
            currentItem.clearData();
        }
    }

    /**
     * Same rules as bottomToTopMostVisibleItem, but children are walked first to last from the
     * first visible position, so the topmost qualifying video row wins.
     */
    private void topToBottomMostVisibleItem(ItemsPositionGetter itemsPositionGetter, VisibleItemState mockCurrentItem) {
        final int start = itemsPositionGetter.getFirstVisiblePosition();
        final int end = itemsPositionGetter.getChildCount();

        boolean deactivated = false;
        boolean currentItemFound = false;

        for (int i = 0, position = start; i < end; i++, position++) {

            if (position < items.size()) {
                final VideoItem item = items.get(position);
                final View child = itemsPositionGetter.getChildAt(i);
                final int visibilityPercents = item.getVisibilityPercents(child);

                if (currentItem.getView() == child && currentItem.getIndex() == position) {
                    currentItemFound = true;
                }

                // The first qualifying video row in top-down order is chosen; the rest fall to the
                // else branch.
                if (!deactivated && enoughPercentsForActivation(visibilityPercents) && item.isVideo()) {
                    deactivated = true;
                    if (currentItem.getView() != child || currentItem.getIndex() != position) {
                        mockCurrentItem.fillWithData(position, child);
                        mockCurrentItem.setMostVisibleItemChanged(true);
                        //deactivate previous
                        if (currentItem.getIndex() >= 0 && currentItem.getIndex() < items.size()) {
                            callback.deactivateCurrentItem(items.get(currentItem.getIndex()), currentItem.getView(), currentItem.getIndex());
                        }
                    } else if (currentItem.isPaused()) {
                        mockCurrentItem.fillWithData(position, child);
                        mockCurrentItem.setMostVisibleItemChanged(true);
                        currentItem.setPaused(false);
                    }

                } else {
                    callback.deactivateCurrentItem(item, child, position);
                    if (currentItem.getView() == child) {
                        currentItem.setPaused(true);
                    }
                }
            }
        }

        // Clears a current row that has scrolled out of the visible range.
        if (!currentItemFound && currentItem.getIndex() >= 0 && currentItem.getIndex() < items.size()) {
            callback.deactivateCurrentItem(items.get(currentItem.getIndex()), currentItem.getView(), currentItem.getIndex());
            currentItem.clearData();
        }
    }

    private boolean enoughPercentsForActivation(int visibilityPercents) {
        // Inclusive threshold: 70 qualifies and 69 does not.
        return visibilityPercents >= 70;
    }

    public void setListItemData(List<? extends VideoItem> list) {
        // currentItem keeps its old index; the deactivation paths compare it with the new size
        // before reading.
        this.items = list;
    }

    public void setRefresh(boolean refresh) {
        refreshing = refresh;
    }

    public void startVideo(int start, int end) {
        // Acts only when the current row lies in the inclusive range, e.g. index 5 with range 3 to
        // 7 qualifies and 8 does not.
        if (currentItem != null && currentItem.getView() != null && currentItem.getIndex() >= start && currentItem.getIndex() <= end) {
            // The row view's tag must be a BaseViewHolder or null; any other type fails this cast.
            BaseViewHolder hasPauseHold = (BaseViewHolder) currentItem.getView().getTag();

            if (hasPauseHold != null && hasPauseHold.getView(R.id.surfaceView) != null) {
                // The surfaceView tag holds the path given to setVideoPath below; an empty tag
                // leaves nothing to play.
                if (ObjectUtils.isEmpty(hasPauseHold.getView(R.id.surfaceView).getTag())) {
                    return;
                }

                // pausedView is set by pauseVideo. Only a paused row is restarted, so repeated
                // startVideo calls do not restart playback.
                if (currentItem.isPausedView()) {
                    currentItem.setPausedView(false);
                    hasPauseHold.setGone(R.id.video_play, true);
                    PLVideoTextureView videoview = hasPauseHold.getView(R.id.surfaceView);

                    // The path is set again from the tag, and volume and speed are applied before
                    // the listeners are attached and playback starts.
                    videoview.setVideoPath((String) hasPauseHold.getView(R.id.surfaceView).getTag());
                    videoview.setVolume(0.0f, 0.0f);
                    videoview.setPlaySpeed(65537);
                    // On completion, the stored cover is shown if present, and video_play is
                    // made visible again.
                    videoview.setOnCompletionListener(() -> {
                        if (!ObjectUtils.isEmpty(hasPauseHold.getView(R.id.bigCover).getTag())) {
                            me.goldze.mvvmhabit.utils.ImageUtils.loadCover3(BaseApplication.getInstance(), (String) hasPauseHold.getView(R.id.bigCover).getTag(), (ImageView) hasPauseHold.getView(R.id.bigCover));
                            // The videoLoading tag becomes true only when a cover is shown at
                            // completion; it is set back to false before each restart.
                            hasPauseHold.getView(R.id.videoLoading).setTag(true);
                            hasPauseHold.setVisible(R.id.bigCover, true);
                            videoview.setCoverView(hasPauseHold.getView(R.id.bigCover));
                        }
                        hasPauseHold.setVisible(R.id.video_play, true);
                    });

                    videoview.setOnInfoListener((what, extra) -> {
                        // Code 3 reloads the cover if bigCover has a tag and reapplies mute and
                        // speed; code 200 reapplies only mute and speed; other codes are ignored.
                        if (what == 3) {
                            if (!ObjectUtils.isEmpty(hasPauseHold.getView(R.id.bigCover).getTag())) {
                                me.goldze.mvvmhabit.utils.ImageUtils.loadCover3(BaseApplication.getInstance(), (String) hasPauseHold.getView(R.id.bigCover).getTag(), (ImageView) hasPauseHold.getView(R.id.bigCover));
                                videoview.setCoverView(hasPauseHold.getView(R.id.bigCover));
                            }
                            videoview.setVolume(0.0f, 0.0f);
                            videoview.setPlaySpeed(65537);
                        } else if (what == 200) {
                            videoview.setVolume(0.0f, 0.0f);
                            videoview.setPlaySpeed(65537);
                        }
                    });
                    hasPauseHold.getView(R.id.videoLoading).setTag(false);
                    videoview.start();
                    // Mute and speed are applied again after start as well as before it and in the
                    // info listener.
                    videoview.setVolume(0.0f, 0.0f);
                    videoview.setPlaySpeed(65537);
                }
            }
        }
    }

    public void pauseVideo(int start, int end) {
        // Same range and holder guards as startVideo.
        if (currentItem != null && currentItem.getView() != null && currentItem.getIndex() >= start && currentItem.getIndex() <= end) {
            BaseViewHolder hasPauseHold = (BaseViewHolder) currentItem.getView().getTag();

            if (hasPauseHold != null && hasPauseHold.getView(R.id.surfaceView) != null) {
                if (ObjectUtils.isEmpty(hasPauseHold.getView(R.id.surfaceView).getTag())) {
                    return;
                }

                // Skipped when already paused, so pausing twice does nothing.
                if (!currentItem.isPausedView()) {
                    currentItem.setPausedView(true);
                    hasPauseHold.setVisible(R.id.video_play, true);
                    PLVideoTextureView videoview = hasPauseHold.getView(R.id.surfaceView);

                    videoview.pause();
                    // The cover is shown only when bigCover's tag is non-empty; the image is
                    // loaded from that tag.
                    if (!ObjectUtils.isEmpty(hasPauseHold.getView(R.id.bigCover).getTag())) {
                        me.goldze.mvvmhabit.utils.ImageUtils.loadCover3(BaseApplication.getInstance(), (String) hasPauseHold.getView(R.id.bigCover).getTag(), (ImageView) hasPauseHold.getView(R.id.bigCover));
                        hasPauseHold.setVisible(R.id.bigCover, true);
                        videoview.setCoverView(hasPauseHold.getView(R.id.bigCover));
                    }
                }
            }
        }
    }
}
