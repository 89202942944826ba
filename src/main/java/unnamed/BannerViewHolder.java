package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

/**
 * One slide of the Car tab's banner (layout item_line1): the picture, a detail button and an action button.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View detailButton;
    public TextView actionButton;

    public BannerViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.banner_image);
        detailButton = view.findViewById(R.id.detail);
        actionButton = view.findViewById(R.id.banner_buy);
    }
}
