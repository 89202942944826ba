/*
 * Shows a bottom sheet listing car types with TryDriveCarAdapter and hands the tapped CarTypeInfo
 * to a CarTypeSelectListener before closing. The constructor stores the listener and list first
 * and then bindEvent fills the adapter, so the list is read once at construction.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.CarTypeInfo;
import com.zalvitro.pi.ui.trydrive.TryDriveCarAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class TryDrivePopup extends BasePopupWindow {
    private List<CarTypeInfo> carTypes = new ArrayList<>();
    TryDriveCarAdapter carAdapter;
    CarTypeSelectListener listener;

    public TryDrivePopup(Context context, List<CarTypeInfo> carTypes, CarTypeSelectListener listener) {
        super(context);
        setContentView(onCreateContentView());
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setOutSideTouchable(false);
        setPopupGravity(Gravity.BOTTOM);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        // Half-transparent black backdrop aligned to the bottom; outside taps and the back key
        // dismiss the sheet.
        setBackgroundColor(Color.parseColor("#80000000"));
        this.listener = listener;
        this.carTypes = carTypes;
        // Called last because it reads the carTypes and listener assigned just above.
        bindEvent();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_try_drive);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300))
                .toDismiss();
    }

    private void bindEvent() {
        ImageView ivClose = findViewById(R.id.iv_close);
        // The close icon only dismisses; no selection is reported.
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        carAdapter = new TryDriveCarAdapter();
        // Turns on the adapter's item animation for rows as they appear.
        carAdapter.setAnimationEnable(true);
        carAdapter.addData(carTypes);
        // Without a listener a tap does nothing and the sheet stays open; with one, the item at
        // the tapped position is reported and then the sheet closes.
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onCarTypeSelect(carAdapter.getItem(position));
                dismiss();
            }
        });
        recyclerView.setAdapter(carAdapter);
    }

    public interface CarTypeSelectListener {
        void onCarTypeSelect(CarTypeInfo carType);
    }
}
