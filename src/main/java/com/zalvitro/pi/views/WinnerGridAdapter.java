/*
 * Supplies cells to an ExpandGridView from its winners list, reading the list, the layout id and
 * the log tag from that owning view. Each cell shows a number badge in a colour picked by
 * position, the winner's nickname and a circle-cropped avatar loaded with Glide. Tapping a cell
 * opens ProfileActivity for that winner. Every item is cast to VoteEventResponse.WinnerList, so
 * the list must hold only that type.
 */
package com.zalvitro.pi.views;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.my.ProfileActivity;

import unnamed.UserSession;

class WinnerGridAdapter extends BaseAdapter {
    final ExpandGridView gridView;

    WinnerGridAdapter(ExpandGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        Log.d(gridView.TAG, "getCount =" + gridView.winners.size());
        return gridView.winners.size();

    }

    @Override
    public Object getItem(int i) {
        Log.d(gridView.TAG, "getItem =" + i);
        return gridView.winners.get(i);
    }

    @Override
    public long getItemId(int i) {
        Log.d(gridView.TAG, "getItemId =" + i);
        // The row id is the position itself.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and the passed convertView is replaced. The layout
        // id comes from gridView.numColumns.
        convertView = View.inflate(gridView.getContext(), gridView.numColumns, null);

        ImageView iv_win_head =convertView.findViewById(R.id.iv_win_head);
        TextView tv_win_name =convertView.findViewById(R.id.tv_win_name);
        TextView tv_win_num =convertView.findViewById(R.id.tv_win_num);

        // The background must be a GradientDrawable. mutate() lets this badge's colour change
        // without affecting other views that share the same drawable state.
        GradientDrawable tv_win_num_Bg = (GradientDrawable) tv_win_num.getBackground().mutate();
        tv_win_num_Bg.setColor(Color.parseColor(ExpandGridView.getRandColor(i)));
        Log.d("tv_win_num","tv_win_num="+tv_win_num);
        // The badge text is "NO" followed by the winner's number.
        tv_win_num.setText("NO"+((VoteEventResponse.WinnerList) gridView.winners.get(i)).number);
        tv_win_name.setText(((VoteEventResponse.WinnerList) gridView.winners.get(i)).nickName);
        Glide.with(gridView.getContext()).load(((VoteEventResponse.WinnerList) gridView.winners.get(i)).headImage).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(iv_win_head);

        // Opens the winner's profile, flagged as own profile when it is the current user
        convertView.setOnClickListener(v -> {
            Intent intentProfile = new Intent(gridView.getContext(), ProfileActivity.class);
            // Marks the profile as the user's own when the session user id equals the winner's
            // userId as a string. The lambda captures i, so the list entry is read at click time.
            intentProfile.putExtra("extra_is_self",UserSession.getUserId().equals(String.valueOf(((VoteEventResponse.WinnerList) gridView.winners.get(i)).userId)) );
            intentProfile.putExtra("user_id",String.valueOf(((VoteEventResponse.WinnerList) gridView.winners.get(i)).userId));
            gridView.getContext().startActivity(intentProfile);
        });
        return convertView;

    }
}
