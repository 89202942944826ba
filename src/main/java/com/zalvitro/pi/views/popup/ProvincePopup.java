/*
 * Bottom sheet that lists province names from a string-array resource in a seven-column grid and
 * highlights the one passed in. Tapping a name moves the highlight to it. If a listener was set
 * through setClick, the tap also reports the name and closes the sheet. The sheet slides up from
 * the bottom over a dimmed backdrop and closes on an outside tap or the back key.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ProvincePopup extends BasePopupWindow {

    /**
     * Nullable; set through setClick, which can be called any time before the user taps.
     */
    private ProvinceItemClickListener clickListener;

    public interface ProvinceItemClickListener {
        void onItemClick(String province);
    }

    public ProvincePopup(Context context, String province) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        // Aligning the dimmed backdrop to the bottom limits the dimming to the area above the
        // sheet's bottom edge.
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);

        bindEvent(context, province);
    }

    private void bindEvent(Context context, String province) {
        RecyclerView recyclerView = findViewById(R.id.province_recycler_view);
        // Seven columns, so the provinces wrap into rows of seven cells.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        ProvinceAdapter adapter = new ProvinceAdapter(province);
        recyclerView.setAdapter(adapter);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_province_selection);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300)).toDismiss();
    }

    /**
     * Holds the name cell for one grid item.
     */
    static class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;

        private ProvinceViewHolder(android.view.View itemView) {
            super(itemView);
            // -1 is MATCH_PARENT. The width is forced to fill the cell, so every name stretches
            // across its grid column whatever the item layout sets.
            ViewGroup.LayoutParams params = itemView.getLayoutParams() == null ? new ViewGroup.LayoutParams(-1, -1) : itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
            nameText = itemView.findViewById(R.id.province_nameText);
        }
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceViewHolder> {

        /**
         * The highlighted name. It starts as the constructor argument, and a null or unmatched
         * value leaves nothing highlighted.
         */
        private String selectedName;
        /**
         * Read once from the application's resources, so the list stays fixed while the sheet
         * exists.
         */
        private final String[] provinces;

        public ProvinceAdapter(String province) {
            selectedName = province;
            provinces = BaseApplication.getInstance().getResources().getStringArray(R.array.provinces);
        }

        @Override
        public int getItemCount() {
            return provinces.length;
        }

        @Override
        public void onBindViewHolder(ProvinceViewHolder holder, int position) {

            String item = provinces[position];
            holder.nameText.setText(item);

            // Matching is by string equality with TextUtils.equals, which handles null, so two
            // identical names in the array would both be highlighted.
            holder.nameText.setBackgroundResource(TextUtils.equals(item, selectedName) ? R.drawable.bg_province_selected : R.drawable.bg_province_unselected);
            holder.nameText.setTextColor(TextUtils.equals(item, selectedName) ? BaseApplication.getInstance().getResources().getColor(R.color.white) : BaseApplication.getInstance().getResources().getColor(R.color.color_4));

            // The lambda captures this row's name. The highlight moves at once, but with no
            // listener set the sheet stays open and only the highlight changes.
            holder.itemView.setOnClickListener(v -> {
                selectedName = item;
                // A full refresh is needed because the old highlighted position is not stored and
                // cannot be redrawn on its own.
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                    dismiss();
                }
            });

        }

        @Override
        public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            android.view.View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.entity_province_view, parent, false);
            return new ProvinceViewHolder(itemView);
        }
    }

    public void setClick(ProvinceItemClickListener provinceItemClickListener) {
        this.clickListener = provinceItemClickListener;
    }
}
