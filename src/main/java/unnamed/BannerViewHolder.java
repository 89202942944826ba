package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

/**
 * One slide of the Car tab banner (layout/item_line1): the image, and the detail and buy buttons
 * that HomeBannerAdapter shows in button mode.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView detailButton;
    public TextView actionButton;

    public BannerViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image_banner);
        detailButton = view.findViewById(R.id.banner_detail);
        actionButton = view.findViewById(R.id.banner_action);
    }
}
