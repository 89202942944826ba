/*
 * Step indicator for the car purchase flow: four tab labels that drive a ViewPager. A click moves
 * the pager to that tab's page, but later steps open only once the activity has the earlier choice
 * filled in. A BuyCarPageChangeListener given this view is added to the pager. updateIndicate
 * recolors the labels so the current page stands out. setupWithViewPager must run before any click
 * or updateIndicate call.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 购车页面的步骤指示视图
 */
public class BuyCarIndicate extends LinearLayout implements View.OnClickListener  {

        private TextView firstTab,secondTab,thirdTab,fourthTab;
        /**
         * Inflated with no parent; callers attach it through getContentView.
         */
        private View contentView;
        private ViewPager viewPager;

        /**
         * Source of the step conditions read in onClick.
         */
        private final BuyCarActivity activity;


        public BuyCarIndicate(BuyCarActivity activity){
            // Uses the application context and no attributes.
            this(BaseApplication.getInstance(),null,activity);
        }

        public BuyCarIndicate(Context context, AttributeSet attrs,BuyCarActivity activity) {
            this(context, attrs, 0,activity);
        }

        public BuyCarIndicate(Context context, AttributeSet attrs, int defStyleAttr,BuyCarActivity activity) {
            super(context, attrs, defStyleAttr);
            this.activity  = activity;
            initView();
        }

        private void initView(){
            contentView = View.inflate(BaseApplication.getInstance(), R.layout.buycar_indicate_layout_fragment,null);
            firstTab  = contentView.findViewById(R.id.car_tab);
            secondTab = contentView.findViewById(R.id.job_tab);
            thirdTab  = contentView.findViewById(R.id.color_tab);
            // The fourth label is the next_step view, which selects page 3.
            fourthTab = contentView.findViewById(R.id.next_step);
            firstTab.setOnClickListener(this);
            secondTab.setOnClickListener(this);
            thirdTab.setOnClickListener(this);
            fourthTab.setOnClickListener(this);
        }

        public View getContentView() {
            return contentView;
        }

        @Override
        public void onClick(View v){
            // Step 0 is always reachable; the current-page check avoids re-selecting the page
            // already shown.
            if(v.getId() == R.id.car_tab && viewPager.getCurrentItem() != 0){
                viewPager.setCurrentItem(0,true);
            }
            // Page 1 needs carVersion set; TextUtils.isEmpty treats null and an empty string
            // alike, so either blocks it.
            if(v.getId() == R.id.job_tab && viewPager.getCurrentItem() != 1 && ! TextUtils.isEmpty(activity.carVersion))
            {
                viewPager.setCurrentItem(1,true);
            }
            // Pages 2 and 3 both need carOutlookColor; page 3 has no extra condition of its own.
            if(v.getId() == R.id.color_tab && viewPager.getCurrentItem() !=2 && !TextUtils.isEmpty(activity.carOutlookColor)){
                viewPager.setCurrentItem(2,true);
            }
            if(v.getId() == R.id.next_step && viewPager.getCurrentItem() !=3  && !TextUtils.isEmpty(activity.carOutlookColor)) {
                viewPager.setCurrentItem(3,true);
            }
        }

        public void setupWithViewPager(final ViewPager viewPager) {
            this.viewPager = viewPager;
            // Registers a BuyCarPageChangeListener that receives this indicator.
            viewPager.addOnPageChangeListener(new BuyCarPageChangeListener(this));
        }

        /**
         * Colors exactly one label as selected, matching the pager's current item; a page index
         * outside 0 to 3 leaves all four unselected.
         */
        public void updateIndicate(){
            if(viewPager.getCurrentItem() == 0){
                firstTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_select));
            }else{
                firstTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_unselect));
            }
            if(viewPager.getCurrentItem() == 1){
                secondTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_select));
            }else{
                secondTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_unselect));
            }
            if(viewPager.getCurrentItem() == 2){
                thirdTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_select));
            }else{
                thirdTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_unselect));
            }
            if(viewPager.getCurrentItem() == 3){
                fourthTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_select));
            }else{
                fourthTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.buycar_tab_unselect));
            }
        }

    }
