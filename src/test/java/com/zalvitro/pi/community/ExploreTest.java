package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.information.NowFragment;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.information.recommend.RecommendFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentExploreBinding;

/** The community tab of the home screen with its four pages, fed by the server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ExploreTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void theCommunityTabShowsPostsTodayEssenceAndEvents() {
        // a video post among the posts: the lists' auto-play finds its player on the row
        String video = Ui.videoPost("湄洲岛环岛公路航拍", "[]");
        MainActivity main = Ui.community();
        ExploreFragment explore = Ui.fragment(main, ExploreFragment.class);
        assertNotNull("the community tab is created with the others", explore);
        View root = explore.getView();
        assertNotNull(root);
        TabLayout tabs = root.findViewById(com.zalvitro.databinding.R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());

        // Recommend: the server's posts, newest first (posts the other tests add may come before), with their authors
        Ui.scrollTo(Ui.fragment(main, RecommendFragment.class).getView(), "湄洲岛环岛公路航拍");
        Ui.scrollTo(Ui.fragment(main, RecommendFragment.class).getView(), "冬天高速 100km/h 实测续航");
        Ui.await(main, "电车日记");
        App.Screens.shot(main);

        tabs.getTabAt(1).select();
        App.idle();
        Ui.await(main, "热门话题");
        Ui.await(main, "我的π车生活");
        Ui.scrollTo(Ui.fragment(main, NowFragment.class).getView(), "湄洲岛环岛公路航拍");

        tabs.getTabAt(2).select();
        App.idle();
        Ui.await(main, "车主故事");
        Ui.await(main, "家用充电桩安装流程");

        tabs.getTabAt(3).select();
        App.idle();
        Ui.await(main, "湄洲岛自驾之旅");
        App.Screens.shot(main);
        Ui.takeDown(video);
    }

    /** The recommend page's banner of an event opens that event. */
    @Test
    public void theRecommendBannerOpensItsEvent() {
        MainActivity main = Ui.community();
        View page = Ui.fragment(main, RecommendFragment.class).getView();
        App.until("the banner", () -> page.findViewById(com.zalvitro.databinding.R.id.bannerImage) != null);
        App.click(page.findViewById(com.zalvitro.databinding.R.id.bannerImage));
        YudoDayActivity event = App.next(YudoDayActivity.class);
        assertEquals("1", event.getIntent().getStringExtra("id"));
        Ui.await(event, "湄洲岛自驾之旅");
    }
}
