/*
 * List adapter for hobby items. Each row loads the item's image with Glide and shows its text and
 * a checked or unchecked icon. chooseSize comes from the caller and can be changed later through
 * setChooseSize.
 */
package com.zalvitro.pi.ui.my.about;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.Hobby;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class HobbyAdapter extends BaseQuickAdapter<Hobby.ListBean, BaseViewHolder> {

    private int chooseSize;

    public HobbyAdapter(List<Hobby.ListBean> list, int chooseSize) {
        super(R.layout.item_hobby, list);
        this.chooseSize = chooseSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, Hobby.ListBean item) {
        Glide.with(BaseApplication.getInstance())
                .load(item.getImgUrl())
                .placeholder(R.drawable.error)
                .into((ImageView) helper.getView(R.id.iv1));

        helper.setText(R.id.tv, item.getValue());

        // At 5 or more, unselected rows fade while selected rows stay fully opaque; for example,
        // chooseSize 5 with an unselected item gives alpha 0.5. Below 5, every row is fully
        // opaque.
        if (chooseSize >= 5) {
            helper.getView(R.id.iv1).setAlpha(item.isSelect() ? 1f : 0.5f);
            helper.getView(R.id.tv).setAlpha(item.isSelect() ? 1f : 0.5f);
        }else {
            helper.getView(R.id.iv1).setAlpha(1f);
            helper.getView(R.id.tv).setAlpha(1f);
        }

        ((ImageView) helper.getView(R.id.iv2)).setImageResource(
                item.isSelect() ? R.drawable.ic_rb_checked : R.drawable.ic_rb_un_checked);
    }

    /**
     * Only stores the value: rows already bound keep their alpha until they are bound again.
     */
    public void setChooseSize(int chooseSize) {
        this.chooseSize = chooseSize;
    }
}
