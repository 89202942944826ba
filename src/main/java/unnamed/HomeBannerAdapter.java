/*
 * Supplies the pages of a banner carousel. Each BannerData is shown in a holder inflated from
 * item_line1 that has an image, a detail button and an action button. updateData replaces the list
 * in place, sets the button mode (the three-argument form also sets isLocked) and redraws every
 * page. onBindView loads the image, shows or hides the buttons according to the mode, and installs
 * click handlers. These handlers open an activity through the CarFragment given to the
 * constructor, choosing it from the item's resType and link URL. When the fragment is null, every
 * handler does nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.pi.consumercar.R;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.pi.CarFragment;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class HomeBannerAdapter extends BannerAdapter<BannerResponse.BannerData, BannerViewHolder> {

    /**
     * When true, the detail and action buttons are shown and the image is disabled. When false,
     * only the image responds to taps.
     */
    boolean isShowingButtons;
    /**
     * Only takes effect in the button-less mode, where it disables the image. The two-argument
     * updateData leaves it unchanged.
     */
    boolean isLocked;
    /**
     * Written by updateLoad and read by isUpdateLoad; no other code in this adapter reads it.
     */
    boolean updateLoadEnabled = true;

    private final CarFragment carFragment;

    public HomeBannerAdapter(List<BannerResponse.BannerData> datas, CarFragment carFragment) {
        super(datas);
        this.carFragment = carFragment;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public List<BannerResponse.BannerData> getDefaultData(){
        // Returns a new one-item list built around the default_banner drawable on each call.
        List<BannerResponse.BannerData> defaultDatas = new ArrayList<>();
        defaultDatas.add(new BannerResponse.BannerData(BaseApplication.getInstance().getResources().getDrawable(R.drawable.
                default_banner), null, 1));
        return defaultDatas;

    }

    @Override
    public int getItemViewType(int position) {
        // The carousel position is first mapped to a data index with getRealPosition, and that
        // item's own view type is returned.
        return getData(getRealPosition(position)).getViewType();
    }

    public boolean isUpdateLoad() {
        return updateLoadEnabled;
    }

    public void updateData(List<BannerResponse.BannerData> data, boolean isShowingButtons) {
        // Clears and refills the superclass's list rather than swapping in the new one.
        // notifyDataSetChanged then rebinds every page with the new mode.
        mDatas.clear();
        mDatas.addAll(data);
        this.isShowingButtons = isShowingButtons;
        notifyDataSetChanged();
    }


    public void updateLoad(boolean isLoad) {

        updateLoadEnabled = isLoad;
    }


    @Override
    public void onBindView(BannerViewHolder holder, BannerResponse.BannerData data, int position, int size) {
        // step 1:
        if (data.getImageUrl() != null && !TextUtils.isEmpty(data.getImageUrl())) {
            if (isShowingButtons) {
                Glide.with(BaseApplication.getInstance()).load(data.getImageUrl()).placeholder(R.drawable.
                        default_banner).into(holder.imageView);
            }  else {
                Glide.with(BaseApplication.getInstance()).load(data.getImageUrl()).placeholder(R.drawable.
                        default_banner_top).into(holder.imageView);
            }
        } else {
            holder.imageView.setImageDrawable(data.getDefaultDrawable());
        }
        // step 2:
        if (isShowingButtons) {
            holder.detailButton.setEnabled(true);
            holder.actionButton.setEnabled(true);
            holder.imageView.setEnabled(false);
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(BaseApplication.getInstance().getString(R.string.purchase_immediately));

            // For appointment links the detail button is hidden, and the action button alone
            // remains with the appointment label.
            if (data.getLinkUrl().contains("makeAnAppointment")) {

                holder.detailButton.setEnabled(false);
                holder.detailButton.setVisibility(View.GONE);
                holder.imageView.setEnabled(false);
                holder.actionButton.setEnabled(true);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(BaseApplication.getInstance().getString(R.string.yu_yue_chi_ju));

            }
        } else {
            holder.detailButton.setEnabled(false);
            holder.actionButton.setEnabled(false);
            // A disabled Android view does not perform clicks, so isLocked silences the image's
            // handler.
            holder.imageView.setEnabled(!isLocked);
            holder.detailButton.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);

        }
        // step 3:
        holder.detailButton.setOnClickListener(v -> {

            if (data.getResType() == 3 || data.getResType() == 4) {
                if (carFragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getLinkParams());
                    carFragment.startActivity(data.getResType() == 3 ? YudoDayActivity.class : TopicDetailActivity.class, bundle);
                }
            } else if(data.getResType() != 0) {
                if (ObjectUtils.isNotEmpty(data.getLinkUrl())) {
                    // 打开链接
                    if (carFragment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", data.getLinkUrl());
                        bundle.putInt("web_type", data.getLinkType());
                        bundle.putLong("web_seriesId", data.getSeriesId());
                        carFragment.startActivity(WebActivity.class, bundle);
                    }
                }
            }

        });

        // Debounced with a 500 ms window. A link containing makeAnAppointment opens WebActivity
        // with the link, link type and series id. Any other link opens BuyCarActivity with the
        // series id and series name.
        ClickUtils.applyGlobalDebouncing(holder.actionButton, 500L, v -> {
            if (carFragment != null) {
                Bundle bundle = new Bundle();
                if (ObjectUtils.isNotEmpty(data.getLinkUrl()) && data.getLinkUrl().contains("makeAnAppointment")) {

                    bundle.putString("web_url", data.getLinkUrl());
                    bundle.putInt("web_type", data.getLinkType());
                    bundle.putLong("web_seriesId", data.getSeriesId());
                    carFragment.startActivity(WebActivity.class, bundle);

                } else {

                    bundle.putLong("buy_car_seriesid", data.getSeriesId());
                    bundle.putString("buy_car_choose_type", data.getSeriesName());
                    carFragment.startActivity(BuyCarActivity.class, bundle);


                }

            }
        });

        // Uses the same routing as the detail button, except that resType 0 also goes to the web
        // branch.
        holder.imageView.setOnClickListener(v -> {
            if (data.getResType() == 3 || data.getResType() == 4) {
                if (carFragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getLinkParams());
                    carFragment.startActivity(data.getResType() == 3 ? YudoDayActivity.class : TopicDetailActivity.class, bundle);
                }
            } else {

                if (ObjectUtils.isNotEmpty(data.getLinkUrl())) {
                    // 打开链接
                    if (carFragment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", data.getLinkUrl());
                        bundle.putInt("web_type", data.getLinkType());
                        bundle.putLong("web_seriesId", data.getSeriesId());
                        carFragment.startActivity(WebActivity.class, bundle);

                    }
                }

            }

        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every type gets item_line1.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.item_line1));
    }

    /**
     * Same as the two-argument form, but also sets isLocked, which affects only the button-less
     * mode.
     */
    public void updateData(List<BannerResponse.BannerData> data, boolean isUpdate, boolean isLocked) {
        mDatas.clear();
        mDatas.addAll(data);
        this.isShowingButtons = isUpdate;
        this.isLocked = isLocked;
        notifyDataSetChanged();
    }
}
