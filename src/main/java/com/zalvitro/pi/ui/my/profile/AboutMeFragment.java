/*
 * Shows one user's profile details as a page of a WrapContentHeightViewPager. initData hands the
 * root view to the pager for position 0. The public loadData then takes a UserInfoResponse and a
 * user id and fills the signature, vehicle, verify, growth and invitation rows. It also builds
 * fresh adapters for the recent topic and activity lists and calls initChildViews for the hobby
 * tags. loadData assigns userInfo before any helper reads it, and the two ResponseCallback methods
 * do nothing.
 */
package com.zalvitro.pi.ui.my.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoResponse;
import com.zalvitro.pi.ui.my.MyInfoViewModel;
import com.zalvitro.pi.ui.my.WrapContentHeightViewPager;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.views.SpaceItemDecoration;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.FragmentAboutMeBinding;
import unnamed.ResponseCallback;

public class AboutMeFragment extends BaseFragment<FragmentAboutMeBinding, MyInfoViewModel> implements ResponseCallback {

    /**
     * Set by the one-argument constructor and set again from the container in initContentView, so
     * a page built through the empty constructor still gets a pager.
     */
    private WrapContentHeightViewPager viewPager;
    /**
     * Written by loadData; the row click listeners capture the loadData parameter of the same name
     * rather than reading this field.
     */
    private String userId;
    /**
     * Android needs a public no-argument constructor to recreate a fragment; on that path
     * viewPager comes only from initContentView.
     */
    public AboutMeFragment(){
    }

    /**
     * initData calls into this pager; initContentView takes it again from the container.
     */
    public AboutMeFragment(WrapContentHeightViewPager viewPager){
        this.viewPager = viewPager;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pager is the container, which the system keeps when it recreates this page.
        viewPager = (WrapContentHeightViewPager) container;
        return R.layout.fragment_about_me;
    }

    @Override
    public int initVariableId() {
        return 0;
    }




    /**
     * Rebuilds the hobby tags from the comma-separated getHobbyTitleList, so "a,b" gives two
     * labels. removeAllViews runs first so that a second loadData does not append duplicates. A
     * null or empty string hides topRow instead. It reads userInfo, so it must run after loadData
     * has assigned that field.
     */
    private void initChildViews() {
        if(!TextUtils.isEmpty(userInfo.getHobbyTitleList())){
            binding.topRow.setVisibility(View.VISIBLE);
            binding.flowLayout.removeAllViews();
            binding.flowLayout.setDefaultDisplayMode(1);
            String[] arrays = userInfo.getHobbyTitleList().split(",");
            for (String item : arrays) {
                View view = View.inflate(getContext(), R.layout.item_hobby_label, null);
                TextView tv = view.findViewById(R.id.tv_label_name);
                tv.setText(item);
                binding.flowLayout.addView(view);
            }
        }else {
            binding.topRow.setVisibility(View.GONE);
        }
    }

    /**
     * 最近活动
     */
    RecentActivityAdapter recentActivityAdapter;
    private void initRecentActivity() {
        // The guard keeps repeated loadData calls from stacking a second spacing decoration on the
        // same list.
        if (binding.recyclerViewTop.getItemDecorationCount() == 0) {
            binding.recyclerViewTop.addItemDecoration(new SpaceItemDecoration(3.0f, getContext()));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerViewTop.setLayoutManager(layoutManager);
        // The adapter must already hold its data; loadData builds it and calls setList before
        // calling here.
        binding.recyclerViewTop.setAdapter(recentActivityAdapter);
    }

    /**
     * 最近的帖子
     */
    RecentTopicAdapter recentTopicAdapter;
    private void initRecentTopic() {
        if (binding.recyclerViewBottom.getItemDecorationCount() == 0) {
            binding.recyclerViewBottom.addItemDecoration(new SpaceItemDecoration(3.0f, getContext()));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerViewBottom.setLayoutManager(layoutManager);
        binding.recyclerViewBottom.setAdapter(recentTopicAdapter);
        // A click sends the clicked topic's id, turned into a string, under the key "id".
        recentTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(recentTopicAdapter.getData().get(position).getId()));
            startActivity(TopicDetailActivity.class, bundle);
        });
    }

    /**
     * 用户信息
     */
    private UserInfoResponse userInfo;
    @Override
    public void initData() {
        super.initData();
        // Gives mRootView to the pager for slot 0, the same slot DynamicFragment registers.
        viewPager.setViewForPosition(mRootView, 0);
    }

    @SuppressLint("SetTextI18n")
    public void loadData(UserInfoResponse data, String userId) {

        if (data == null) return;
        // The trim check treats a whitespace-only signature as empty. labelOne shows in both
        // branches, holding either the fixed prompt or the signature.
        if (TextUtils.isEmpty(data.getSignature()) || TextUtils.isEmpty(data.getSignature().trim())) {
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.labelOne.setText("添加个人描述，让别人更懂你~");
        }else{
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.labelOne.setText(data.getSignature());
        }
        // Branches on the two 0/1 values from getOwnVehicle(). 0/0 hides valueOne, 1/1 shows both
        // labels, and a single 1 shows only its own label; for example, getP1()=1 and getP3()=0
        // gives the π1 text alone. Any other pair, such as a 2, matches no branch and leaves
        // valueOne as it was.
        if (data.getOwnVehicle().getP1() == 0 && data.getOwnVehicle().getP3() == 0) {
            binding.valueOne.setVisibility(View.GONE);
        } else if (data.getOwnVehicle().getP1() == 1 && data.getOwnVehicle().getP3() == 1) {
            binding.valueOne.setVisibility(View.VISIBLE);
            binding.valueOne.setText("π3车主  |  π1车主");
        } else if (data.getOwnVehicle().getP1() == 1 && data.getOwnVehicle().getP3() == 0) {
            binding.valueOne.setVisibility(View.VISIBLE);
            binding.valueOne.setText("π1车主");
        } else if (data.getOwnVehicle().getP1() == 0 && data.getOwnVehicle().getP3() == 1) {
            binding.valueOne.setVisibility(View.VISIBLE);
            binding.valueOne.setText("π3车主");
        }
        userInfo = data;
        this.userId = userId;
        // A whitespace-only verify comment hides labelTwo, just as an empty one does.
        if (!TextUtils.isEmpty(userInfo.getVerifyComment()) && !TextUtils.isEmpty(userInfo.getVerifyComment().trim())){
            binding.labelTwo.setVisibility(View.VISIBLE);
            binding.labelTwo.setText(userInfo.getVerifyComment());
        }else {
            binding.labelTwo.setVisibility(View.GONE);
        }

        // The growth value gets a fixed suffix, so 12 shows as "12天"; valueThree is always set to
        // "--".
        binding.valueTwo.setText(data.getGrowthValue()+"天");
        binding.valueThree.setText("--");
        binding.labelThree.setText(getString(R.string.invited_count, data.getInvitationCount()));

        // Each non-empty list gets a new adapter and is rebound by initRecentTopic. A null or
        // empty list only hides the row and leaves the old adapter in place.
        if (data.getTopicItemList() != null && data.getTopicItemList().size() > 0 ){
            recentTopicAdapter = new RecentTopicAdapter();
            recentTopicAdapter.setList(data.getTopicItemList());
            initRecentTopic();
            binding.bottomRow.setVisibility(View.VISIBLE);
        }else {
            binding.bottomRow.setVisibility(View.GONE);
        }
        if (data.getEventItemList() != null && data.getEventItemList().size() > 0 ){
            recentActivityAdapter = new RecentActivityAdapter();
            recentActivityAdapter.setList(data.getEventItemList());
            initRecentActivity();
            binding.middleRow.setVisibility(View.VISIBLE);
        }else {
            binding.middleRow.setVisibility(View.GONE);
        }

        initChildViews();
        // Both lambdas capture the userId parameter, so each click passes the id from the latest
        // loadData under "user_id".
        binding.rowTwo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userId);
            startActivity(JoinedTopicActivity.class, bundle);
        });
        binding.rowOne.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userId);
            startActivity(JoinedActivity.class, bundle);
        });
    }

    @Override
    public void onResponseSuccess(int code, Object result) {

    }

    @Override
    public void onResponseFailure(int code, Object result) {

    }
}
