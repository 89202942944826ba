package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

/**
 * Holder of one image page of the image banner (layout item_banner_ad_cover).
 */
public class CoverViewHolder extends RecyclerView.ViewHolder {

    public final ImageView cover;

    public CoverViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.cover);
    }
}
