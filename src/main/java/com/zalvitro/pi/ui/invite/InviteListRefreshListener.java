/*
 * Connects pull-to-refresh and load-more on the invite detail screen to the activity's page
 * counter mPageNum and its getInvitationList call.
 */
package com.zalvitro.pi.ui.invite;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class InviteListRefreshListener implements OnRefreshLoadMoreListener{
    final InviteDetailedActivity activity;
    InviteListRefreshListener(InviteDetailedActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载下一页数据
        int nextPage = ++activity.mPageNum;
        // The counter is advanced before the request, so from page 1 a load-more asks for page 2;
        // 50 is passed unchanged as the second argument.
        activity.getInvitationList(nextPage, 50);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新重新获取第一页数据
        activity.mPageNum = 1;
        int nextPage = activity.mPageNum;
        activity.getInvitationList(nextPage, 50);
    }
}
