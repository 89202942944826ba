package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ComponentActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.photobrowser.PhotoBrowser;

/**
 * Opens the photo browser on a debounced click. Clicks within minInterval of the last accepted one
 * are dropped.
 */
class PhotoClickListener extends ClickUtils.OnDebouncingClickListener {
    final ImageBannerAdapter holder;
    final int position;

    PhotoClickListener(ImageBannerAdapter holder, long minInterval, int position) {
        super(minInterval);
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (holder.clickListener != null) {
            holder.clickListener.onItemEnter();
        }
        // The browser is built once per adapter and reused. setPhotos below refreshes its data on
        // every click.
        if (null == holder.browser) {
            holder.browser = PhotoBrowser.with(holder.getPhotos())
                    .setExitViewProvider((view1, pos1) -> {
                        // Reports the position plus one, so the first photo (0) is reported as 1.
                        // No exit view is returned.
                        if (holder.clickListener != null) {
                            holder.clickListener.onItemExit(pos1 + 1);
                        }
                        return null;
                    });
        }
        // v must be an ImageView or the cast throws.
        holder.browser.setPhotos(holder.getPhotos()) // 数据源
                .fromView((ImageView) v)
                .setStartPosition(position)        // 设置第一张显示的图片资源位置
                .start(ImageBannerAdapter.cast(ImageBannerAdapter.getActivity(v.getContext()), ComponentActivity.class));
    }
}
