package com.zalvitro.pi.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;
import com.zalvitro.pi.ui.shopping.shoppingmall.ShoppingMallFragment;
import com.zalvitro.pi.ui.shopping.shoppingmall.ShoppingMallMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserSession;

/** The Mall tab, a section's full list and a goods detail, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /** A user pauses before leaving: the app's tap debouncing opens again while its screens still run. */
    @After
    public void tearDown() {
        App.settle(1000);
    }

    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
    }

    static ShoppingMallFragment mallTab() {
        // the app from its launcher, the agreement accepted before
        MainActivity main = App.launch();
        ShoppingMallFragment mall = Screens.fragment(main, ShoppingMallFragment.class);
        assertNotNull("the Mall tab is created with the others", mall);
        return mall;
    }

    @Test
    public void mallSectionMoreAndGoodsDetail() {
        ShoppingMallFragment mall = mallTab();
        RecyclerView list = mall.binding.rvShoppingMallList;
        App.until("the mall's sections", () -> Screens.row(list, "车主精品") != null);
        assertEquals("商城", mall.binding.tvTitleToolbar.getText().toString());

        // a section of more than 8 goods shows 8 and "more", which opens all of its goods
        TextView more = Screens.row(list, "车主精品").findViewById(R.id.tv_shopping_header_more);
        assertEquals("更多", more.getText().toString());
        App.click(more);
        ShoppingMallMoreActivity section = App.next(ShoppingMallMoreActivity.class);
        RecyclerView goods = section.binding.rvShoppingMallList;
        App.until("the section's goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("all 9 goods of the section", 9, goods.getAdapter().getItemCount());
        section.finish();
        App.click(Screens.row(list, "π3 定制脚垫"));

        GoodsDetailActivity detail = App.next(GoodsDetailActivity.class);
        App.until("the goods detail", () -> detail.binding.goodsName.getText().length() > 0);
        assertEquals("π3 定制脚垫", detail.binding.goodsName.getText().toString());
        assertTrue("logged out, the buy button leads to login", detail.binding.tvOrderOk.isEnabled());
    }

    /** The full list of one section, started with the extras the Mall tab's "more" passes. */
    @Test
    public void sectionListPagesTheSectionsGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingMallMoreActivity.class)
                .putExtra("goods_subarea_id", 2).putExtra("goods_subarea_name", "充电配件");
        ShoppingMallMoreActivity section = App.start(ShoppingMallMoreActivity.class, intent);
        RecyclerView goods = section.binding.rvShoppingMallList;
        App.until("the section's goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertNotNull(Screens.row(goods, "便携式充电枪 7kW"));
        assertEquals("only the section's goods", 1, goods.getAdapter().getItemCount());
    }
}
