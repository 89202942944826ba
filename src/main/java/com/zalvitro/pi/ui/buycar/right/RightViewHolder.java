/*
 * Binds one rights entry to a grid cell. The constructor looks up the image, title and subtitle
 * views once, and onBindData fills them from the entry, loading the image with Glide.
 */
package com.zalvitro.pi.ui.buycar.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.R;
import com.zalvitro.pi.model.maintenance.UserRight;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.recyclerviewbox.baserv.YuDoSimpleRecyclerViewHolder;

import me.goldze.mvvmhabit.base.BaseApplication;

public class RightViewHolder extends YuDoSimpleRecyclerViewHolder<UserRight.ListBean> {

    ImageView mImageView;
    TextView tvTitle;
    TextView tvSubTitle;
    public RightViewHolder(View itemView) {
        super(itemView);
        mImageView = findViewById(2131296806);
        tvTitle=findViewById(R.id.title);
        tvSubTitle=findViewById(2131297619);
    }

    @Override
    public void onBindData(UserRight.ListBean data, int position) {
        // A null entry returns early, so the cell keeps whatever it showed before.
        if (data == null) return;
        // The image is center-cropped and then given 5 dp rounded corners, and the placeholder
        // shows until the load finishes.
        Glide.with(BaseApplication.getInstance()).load(data.getImgUrl()).apply(new RequestOptions()
        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(5))).placeholder(2131231003)).into(mImageView);
        tvTitle.setText(data.getTitle());
        tvSubTitle.setText(data.getSubTitle());
    }

    @Override
    public int inflateLayoutResourceId() {
        // Layout inflated for each cell of the grid.
        return 2131493168;
    }
}
