/*
 * Binds each file of a post to an image cell and opens a full-screen viewer on tap. The large
 * flag, kept current by the setters, picks the scale type used in convert. The click builds the
 * viewer's URL list from the current data, so viewer pages and data positions match. The viewer's
 * save button maps its page back to getData() and saves that file once storage permission is
 * granted.
 */
package com.zalvitro.pi.views.imagebox;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.PermissionHelper;

import net.mikaelzero.mojito.Mojito;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * Images of a post in the nine-grid (layout item_image). A "large" single image is a long picture
 * and shows its top part; a tap opens the image viewer on all images, with saving.
 */
public class ImageBoxAdapter extends BaseQuickAdapter<DynamicNewResponse.FileData, BaseViewHolder> {

    private final Context context;
    private boolean large;

    public ImageBoxAdapter(List<DynamicNewResponse.FileData> data, Context context) {
        this(data, context, false);
    }

    public ImageBoxAdapter(List<DynamicNewResponse.FileData> data, Context context, boolean large) {
        super(R.layout.item_image, data);
        this.context = context;
        this.large = large;
    }

    public void setLarge(boolean large) {
        this.large = large;
        notifyDataSetChanged();
    }

    public void setDataAndLarge(List<DynamicNewResponse.FileData> data, boolean large) {
        // The flag is set before the new list so the rows bound for it already use the new scale
        // type.
        this.large = large;
        setNewInstance(data);
    }

    private List<String> getTargetUrls() {
        List<String> urls = new ArrayList<>();
        for (DynamicNewResponse.FileData d : getData()) {
            // Files without a URL still get an empty entry, keeping the list the same length and
            // order as the data.
            urls.add(TextUtils.isEmpty(d.getFileUrl()) ? "" : d.getFileUrl());
        }
        return urls;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicNewResponse.FileData item) {
        // Every bind hides the large-image view and shows photoView, so a reused holder always
        // ends up in the same state.
        helper.setGone(R.id.largeImageView, true);
        ImageView imageView = helper.getView(R.id.photoView);
        helper.setVisible(R.id.photoView, true);
        imageView.setScaleType(large ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.CENTER_CROP);
        ImageUtils.loadCover(context, item.getFileUrl(), imageView);
        imageView.setOnClickListener(v -> Mojito.with(context)
                .urls(getTargetUrls())
                .position(helper.getAdapterPosition(), getHeaderLayoutCount(), getFooterLayoutCount())
                .views(getRecyclerView(), R.id.photoView)
                .setIndicator(new ImageBoxIndicator(true, position ->
                        PermissionHelper.getInstance().requestStorage(() -> {
                            // The viewer's page index is used as a data index; a save failure is
                            // only printed, and a refused permission shows a warning toast
                            // instead.
                            try {
                                ImageUtils2.saveBmpToAlbum(context, getData().get(position).getFileUrl());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> ToastUtils.showWarningShort(R.string.toast_permission_denied))))
                .start());
    }
}
