/*
 * Adapts the owning VoteGridView's options list into grid cells. Count, item and id all read that
 * shared list, and each cell shows one option's avatar, cover, nickname and vote count. A tap on
 * the nickname or avatar opens ProfileActivity, and a tap on the cover opens a detail screen
 * chosen by sourceType. A tap on the vote button is passed to the grid view's listener. The view's
 * eventState decides whether that button is shown and whether a tap reaches the listener.
 */
package com.zalvitro.pi.views;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.utils.ScreenUtils3;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.UserSession;

/**
 * Holds no data of its own; every method reads the gridView fields at call time, so the adapter
 * always reflects the grid view's current options list.
 */
class VoteGridAdapter extends BaseAdapter {

    final VoteGridView gridView;

    VoteGridAdapter(VoteGridView gridView) {
        this.gridView = gridView;
    }

    /**
     * The count is the current size of gridView.options, logged under the grid view's tag on each
     * call.
     */
    @Override
    public int getCount() {
        Log.d(gridView.tag, "getCount =" + gridView.options.size());
        return gridView.options.size();
    }

    @Override
    public Object getItem(int position) {
        Log.d(gridView.tag, "getItem =" + position);
        return gridView.options.get(position);
    }

    /**
     * The id is simply the position, so an id follows the slot rather than the option if the list
     * is reordered.
     */
    @Override
    public long getItemId(int position) {
        Log.d(gridView.tag, "getItemId =" + position);
        return position;
    }

    /**
     * Inflates a new cell on every call from the layout resource held in gridView.numColumns,
     * leaving convertView unused. Each click handler captures position and reads gridView.options
     * again when tapped.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View recvContentView = View.inflate(gridView.getContext(), gridView.numColumns, null);
        TextView vote = recvContentView.findViewById(R.id.vote);
        TextView voteCount = recvContentView.findViewById(R.id.vote_count);
        TextView nick = recvContentView.findViewById(R.id.nick);
        ImageView headImg = recvContentView.findViewById(R.id.head_img);
        ImageView coverImg = recvContentView.findViewById(R.id.cover_img);

        // The avatar is center-cropped and then clipped to a circle; the cover below gets a center
        // crop with 5 dp corners, converted to pixels by ScreenUtils3.
        Glide.with(gridView.getContext())
                .load(gridView.options.get(position).headImage)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(headImg);

        Glide.with(gridView.getContext())
                .load(gridView.options.get(position).coverUrl)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(5.0F))))
                .into(coverImg);
        nick.setText(gridView.options.get(position).nickName);
        // Appending "" makes selectNum a string, so a count such as 12 is shown as "12" and is not
        // taken as a string resource id by setText.
        voteCount.setText(gridView.options.get(position).selectNum + "");


        // Nickname and avatar taps both open ProfileActivity. extra_is_self is true only when the
        // session's user id equals String.valueOf of the option's userId, and user_id carries that
        // same string.
        nick.setOnClickListener(v -> {
            Intent intent = new Intent(gridView.getContext(), ProfileActivity.class);
            intent.putExtra("extra_is_self", UserSession.getUserId().equals(String.valueOf(gridView.options.get(position).userId)));
            intent.putExtra("user_id", String.valueOf(gridView.options.get(position).userId));
            gridView.getContext().startActivity(intent);
        });

        headImg.setOnClickListener(v -> {
            Intent intent = new Intent(gridView.getContext(), ProfileActivity.class);
            intent.putExtra("extra_is_self", UserSession.getUserId().equals(String.valueOf(gridView.options.get(position).userId)));
            intent.putExtra("user_id", String.valueOf(gridView.options.get(position).userId));
            gridView.getContext().startActivity(intent);
        });

        // sourceType 1 opens DynamicDetailActivity with sourceId as a Long and the option's
        // userId. Any other value opens RichTextDetailActivity with sourceId unchanged under the
        // "id" key.
        coverImg.setOnClickListener(v -> {
            VoteEventResponse.VoteOptions options = gridView.options.get(position);
            if (Integer.valueOf(options.sourceType) == 1) {
                Intent intent = new Intent(gridView.getContext(), DynamicDetailActivity.class);
                intent.putExtra("dynamic_post_id", Long.valueOf(options.sourceId));
                intent.putExtra("user_id", gridView.options.get(position).userId);
                gridView.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(gridView.getContext(), RichTextDetailActivity.class);
                intent.putExtra("id", options.sourceId);
                gridView.getContext().startActivity(intent);
            }
        });

        // The vote button is hidden when eventState is 2 and shown for every other state.
        vote.setVisibility(gridView.eventState == 2 ? View.GONE : View.VISIBLE);

        VoteEventResponse.VoteOptions voteOptions = gridView.options.get(position);
        // Only an isSelected of 0 keeps the button enabled with the vote label; any other value
        // disables it and shows the already-voted label.
        vote.setEnabled(voteOptions.isSelected == 0);
        vote.setText(voteOptions.isSelected == 0 ? "投TA一票" : "已投");

        // With eventState 0 a tap only shows a warning toast. Any other state forwards the
        // position to gridView.listener, if one is set.
        vote.setOnClickListener(v -> {
            if (gridView.eventState == 0) {
                ToastUtils.showWarningShort("活动未开始");
            } else {
                if (gridView.listener != null) {
                    gridView.listener.onItemClick(position);
                }
            }
        });

        return recvContentView;
    }


}
