package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of a cover page in ImageBannerAdapter; the page layout (item_banner_ad_cover) is the
 * cover image itself.
 */
public class CoverViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover;

    public CoverViewHolder(@NonNull View view) {
        super(view);
        this.cover = (ImageView) view;
    }
}
