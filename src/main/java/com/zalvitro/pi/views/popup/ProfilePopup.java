/*
 * Bottom action sheet with report, blacklist and follow rows plus a close button, sliding in over
 * a dimmed backdrop. isFollowed and isBlacklisted only decide the labels and icons, once, in
 * bindEvent. Each row click just calls the matching ProfileActionListener method and leaves the
 * sheet open. The caller therefore carries out the action and any dismissal.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ProfilePopup extends BasePopupWindow {

    private ProfileActionListener listener;
    /**
     * These flags are captured at construction and never change on clicks, so showing a new state
     * needs a new popup.
     */
    private boolean isBlacklisted,isFollowed;

    public interface ProfileActionListener{
        void ReportButtonClick();
        void BlackListButtonClick();
        void FollowButtonClick();
    }
    public ProfilePopup(Context context,boolean isFollowed,boolean isBlacklisted,ProfileActionListener listener){
        super(context);
        setContentView(onCreateContentView());
        // The flags must be assigned before bindEvent, which reads them immediately. The listener
        // is read later, inside the click lambdas.
        this.listener=listener;
        this.isFollowed=isFollowed;
        this.isBlacklisted=isBlacklisted;

        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {
        LinearLayout report=findViewById(R.id.report);
        LinearLayout blacklist=findViewById(R.id.blacklist);
        LinearLayout follow=findViewById(R.id.follow);
        TextView blacklistText=findViewById(R.id.text_1);
        TextView followText=findViewById(R.id.text_2);
        ImageView blacklistIcon=findViewById(R.id.icon_1);
        ImageView followIcon=findViewById(R.id.icon_2);
        // When a flag is true, its row's text and icon are replaced with fixed values: li for
        // blacklist and cancel_follow for follow. When false, the layout's label and icon stay.
        if(isBlacklisted){
            blacklistText.setText("取消拉黑");
            blacklistIcon.setImageResource(R.drawable.li);
        }
        if(isFollowed){
            followText.setText("取消关注");
            followIcon.setImageResource(R.drawable.cancel_follow);
        }
        // With a null listener the three rows do nothing on tap.
        report.setOnClickListener(v->{
            if(listener!=null) listener.ReportButtonClick();
        });
        blacklist.setOnClickListener(v->{
            if(listener!=null) listener.BlackListButtonClick();
        });
        follow.setOnClickListener(v->{
            if(listener!=null) listener.FollowButtonClick();
        });
        // Inside the sheet only close_button dismisses; outside taps and the back key also
        // dismiss, per the constructor settings.
        findViewById(R.id.close_button).setOnClickListener(v->dismiss());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_popup_profile);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from the bottom edge over 300 ms and slides back down on dismiss.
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

}
