/*
 * Centred popup that shows a vote prize's image and title and, depending on the event type, a
 * notice and the wording of its action button. Pressing the button opens AddressListActivity with
 * the gift_address flag when it carries the case-2 label, and dismisses the popup in every case;
 * the close icon or an outside tap also dismiss it, while the back key does not.
 */
package com.zalvitro.pi.views.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.account.address.AddressListActivity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class VoteGiftPopup extends BasePopupWindow {

    /**
     * Used to start the address screen; replaced by the popup's context if null.
     */
    Activity activity;

    public VoteGiftPopup(Activity activity, VoteEventResponse.PrizeInfo prize, int eventType) {
        super(activity);
        setContentView(onCreateContentView());
        this.activity = activity;

        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(false);

        bindEvent(prize, eventType);
    }

    private void bindEvent(VoteEventResponse.PrizeInfo prize, int eventType) {
        TextView title = findViewById(R.id.title);
        TextView desc = findViewById(R.id.notice);
        TextView button = findViewById(R.id.confirm_btn);
        ImageView close = findViewById(R.id.close);
        ImageView img = findViewById(R.id.image);

        // Case 0 and unlisted values keep the layout's default notice visibility and button text;
        // case 1 shows the notice, case 2 hides it.
        switch (eventType) {
            case 0:
                break;
            case 1:
                desc.setVisibility(View.VISIBLE);
                button.setText("我知道了");
                break;
            case 2:
                desc.setVisibility(View.GONE);
                button.setText("填写地址");
                break;
        }

        // prize must be non-null; Glide loads the image into the view asynchronously.
        Glide.with(getContext()).load(prize.prizeImg).into(img);
        title.setText(prize.prizeTitle);
        button.setOnClickListener(view -> {
            // The branch follows the displayed text rather than eventType, so only case 2's label
            // starts the address screen.
            if (button.getText().equals("填写地址")) {
                if (activity == null) activity = getContext();
                Intent intent=new Intent(activity, AddressListActivity.class);
                intent.putExtra("gift_address", true);
                activity.startActivity(intent);
            }
            dismiss();
        });

        close.setOnClickListener(view -> {
            dismiss();
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_vote_gift);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();

    }
}
