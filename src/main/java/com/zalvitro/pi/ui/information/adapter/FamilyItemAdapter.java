/*
 * Binds banner items into fixed-size cards showing an image and a title, and registers the card as
 * a child click target. Sizes are set once per view holder when it is created: three cards with
 * 60dp of total spacing fill the screen width, each card is 120dp high and its title takes a
 * quarter of that height.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import me.goldze.mvvmhabit.utils.ImageUtils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * @ClassName FamilyItemAdapter
 * @Description RecyclerView  adapter of family
*/
public class FamilyItemAdapter extends BaseQuickAdapter<BannerResponse.BannerData, BaseViewHolder> {

    /**
     * Set to 4 when each holder is created and used only to derive the title height from the card
     * height.
     */
    private int titleHeightDivisor = 0;

    public FamilyItemAdapter() {
        super(R.layout.item_family_head_layout);
        // Makes taps on the card reach the adapter's child click callback instead of only the item
        // click.
        addChildClickViewIds(R.id.card_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerResponse.BannerData data) {
        ImageView headImage =  baseViewHolder.getView(R.id.head_image);
        ImageUtils.loadCover(getContext(),data.getImageUrl(),headImage);

        baseViewHolder.setText(R.id.family_title, data.getTitle());
    }

    /**
     * Runs once per new holder, not on each bind, so recycled holders keep these sizes. At 1080px
     * width and density 3: (1080 - 180) / 3 = 300px wide, 360px high, and a 90px title.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);

        CardView cardView = viewHolder.getView(R.id.card_layout);
        TextView title =  viewHolder.getView(R.id.family_title);

        ViewGroup.LayoutParams cardParams = cardView.getLayoutParams();
        ViewGroup.LayoutParams titleParams = title.getLayoutParams();

        titleHeightDivisor = 4;
        cardParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils3.dip2px(getContext(),60))/3;
        cardParams.height = ScreenUtils3.dp2px( 120);
        titleParams.height = cardParams.height/titleHeightDivisor;



    }
}
