/*
 * Centered dialog that shows two images chosen by a numeric type and a location text. It closes
 * from its close button or an outside tap. type 1, 2 or 3 selects p1, p2 or p3 along with the
 * matching badge drawable. Any other type leaves both images as the layout defines them.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class PersonerProfilePopup extends BasePopupWindow {

    public PersonerProfilePopup(Context context,int type, String strongestPosition){
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        // The back key does not close it, so close_button and outside taps are the only ways to
        // dismiss from the UI.
        setBackPressEnable(false);
        bindEvent(type,strongestPosition);
    }

    private void bindEvent(int type, String strongestPosition) {
        ImageView firstIcon = findViewById(R.id.left_icon);
        ImageView secondIcon = findViewById(R.id.right_icon);
        // Example: type 2 puts p2 in left_icon and p2_badge in right_icon.
        if(type==1){
            firstIcon.setImageResource(R.drawable.p1);
            secondIcon.setImageResource(R.drawable.p1_badge);
        }
        else if (type==2){
            firstIcon.setImageResource(R.drawable.p2);
            secondIcon.setImageResource(R.drawable.p2_badge);
        }
        else if(type==3){
            firstIcon.setImageResource(R.drawable.p3);
            secondIcon.setImageResource(R.drawable.p3_badge);
        }
        ((TextView)findViewById(R.id.location_text)).setText(strongestPosition);
        findViewById(R.id.close_button).setOnClickListener(v->dismiss());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_popup_personer_profile);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Scales in from the center and scales back out the same way on dismiss.
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)//伴随一个缩放动画
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

}
