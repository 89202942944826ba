/*
 * Lets the user pick a car configuration, style, down-payment option and loan term, and shows the
 * resulting price, down payment, total and monthly payment. initData binds this activity as the
 * view model's callback and starts the request, and onResponseSuccess casts the body to
 * FinanceData and picks the first entry at each level. The levels cascade through shared list
 * fields, and each load method rebuilds the level below from the one above, so calls must run
 * top-down. The confirm button sends the chosen values in a Bundle to BuyCarActivity.
 */
package com.zalvitro.pi.ui.buycar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarConfiguration;
import com.zalvitro.pi.model.buycar.FinanceData;
import com.zalvitro.pi.model.buycar.InstalmentCarStyle;
import com.zalvitro.pi.model.buycar.InstalmentInfo;
import com.zalvitro.pi.ui.buycar.adapter.CarConfigBannerAdapter;
import com.zalvitro.pi.ui.buycar.adapter.CarStyleAdapter;
import com.zalvitro.pi.ui.buycar.adapter.SingleCarStyleAdapter;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityFinanceBuyCarBinding;
import unnamed.ResponseCallback;

public class FinanceBuyCarActivity extends BaseActivity<ActivityFinanceBuyCarBinding,FinanceBuyCarViewModel> implements ResponseCallback {
    /**
     * Filled with the configuration's type name by loadCarStyleData; if no data has loaded, the
     * confirm button sends it still empty.
     */
    private String carType="";
    /**
     * These four lists are the current level of a cascade: configurations, the chosen
     * configuration's styles, the chosen style's down-payment options and the chosen option's loan
     * terms; each load method replaces the level below.
     */
    List<CarConfiguration> carConfigurationList;
    List<InstalmentCarStyle> instalmentCarStyleList;
    List<InstalmentInfo> instalmentInfoList;
    List<InstalmentInfo.InstalmentDetail> instalmentDetailList;
    private CarConfigBannerAdapter carImageAdapter;
    private CarStyleAdapter carStyleAdapter;
    private SingleCarStyleAdapter singleCarStyleAdapter;
    /**
     * The choice the confirm button sends: carPrice comes from loadCarPrice, typeId and the
     * payment fields from loadInstalmentMonth, and styleId and vehicleConfiguration also from the
     * style click and loadCarStyleData.
     */
    private int carPrice;
    private int styleId;
    private String vehicleConfiguration;   //汽车配置
    private int downPaymentType;        //首付类型
    private int downPaymentPercent;     //首付百分比
    private int loanMonth;             //分期月数
    int typeId;                     //车系id

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_finance_buy_car;
    }

    private void initAdapter(){
        carImageAdapter = new CarConfigBannerAdapter(null);
        carStyleAdapter = new CarStyleAdapter(null);
        singleCarStyleAdapter = new SingleCarStyleAdapter(null);
        // Only this adapter gets a click listener. With a single style, SingleCarStyleAdapter is
        // shown and offers no reselection.
        carStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clear every flag so that only the tapped style stays marked as chosen.
            for (InstalmentCarStyle style : instalmentCarStyleList){
                style.setChoose(false);
            }
            instalmentCarStyleList.get(position).setChoose(true);
            //根据选择不同车系的款式  获取分期方式
            instalmentInfoList = instalmentCarStyleList.get(position).getPerList();
            //重新加载车辆信息的相关查询结果
            loadCarPrice();
            // Here position is a style index: loadPaymentRatio reads that style's down-payment
            // options, and the first option's loan terms, payments and monthly data then become
            // the defaults.
            loadPaymentRatio(position);
            loadLoanTerm(0);
            loadDownPayment(0);
            loadInstalmentMonth(0);
            carStyleAdapter.notifyDataSetChanged();
            // Set after loadInstalmentMonth, which also writes styleId from the loan term, so the
            // style's own id is the one kept.
            styleId = instalmentCarStyleList.get(position).getStyleId();
            vehicleConfiguration = instalmentCarStyleList.get(position).getStyleName();
        });
    }

    private void initBanner(){
        //监听换页事件
        binding.banner.addOnPageChangeListener(new FinancePageChangeListener(this));
        //上一页
        binding.previousButton.setOnClickListener(v ->{
            // Wraps backward: with 3 pages, previous from page 0 goes to page 2.
            if (binding.banner.getCurrentItem() > 0){
                binding.banner.setCurrentItem(binding.banner.getCurrentItem()-1);
            }else {
                binding.banner.setCurrentItem(binding.banner.getItemCount()-1);
            }
        });
        //下一页
        binding.nextButton.setOnClickListener(v ->{
            // Wraps forward: with 3 pages, next from page 2 goes back to page 0.
            if (binding.banner.getCurrentItem() == binding.banner.getItemCount() - 1){
                binding.banner.setCurrentItem(0);
            }else {
                binding.banner.setCurrentItem(binding.banner.getCurrentItem() + 1);
            }
        });
    }

    private void initCarData(){
        // The arrows show only with more than one configuration; INVISIBLE, unlike GONE, keeps
        // their layout space.
        if (carConfigurationList.size()> 1){
            binding.previousButton.setVisibility(View.VISIBLE);
            binding.nextButton.setVisibility(View.VISIBLE);
        }else {
            binding.previousButton.setVisibility(View.INVISIBLE);
            binding.nextButton.setVisibility(View.INVISIBLE);
        }
        carImageAdapter.setDatas(carConfigurationList);
        binding.banner.setAdapter(carImageAdapter);
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.carStyleRecyclerView.setLayoutManager(layoutManager);
    }

    //添加车辆价格
    @SuppressLint("SetTextI18n")
    final void loadCarPrice(){
        //获取车辆价格，默认第一期  分期方式  默认第一期分期详情
        instalmentDetailList = instalmentInfoList.get(0).getInstalmentDetailList();
        // The price comes from the first loan term of the first down-payment option of the current
        // style.
        binding.carPriceText.setText("¥"+PriceSpanUtils.formatPrice(instalmentDetailList.get(0).getOriginalPrice()));
        carPrice = instalmentDetailList.get(0).getOriginalPrice();
    }

    //添加车辆款式
    final void loadCarStyleData(int position){
        // Clear the flags on the outgoing style list, then switch to the styles of configuration
        // position; the first new style is marked chosen and supplies the configuration name, and
        // the configuration supplies the car type.
        for (InstalmentCarStyle style : instalmentCarStyleList){
            style.setChoose(false);
        }
        //更新车辆款式列表数据
        instalmentCarStyleList = carConfigurationList.get(position).getStyles();
        instalmentCarStyleList.get(0).setChoose(true);
        vehicleConfiguration = instalmentCarStyleList.get(0).getStyleName();
        carType = carConfigurationList.get(position).getTypeName();

        // Several styles use the selectable adapter. A single style uses SingleCarStyleAdapter.
        if (instalmentCarStyleList.size() > 1){
            //给车辆款式列表添加数据
            carStyleAdapter.setList(null);
            carStyleAdapter.addData(instalmentCarStyleList);
            //清空先前的款式数据
            binding.carStyleRecyclerView.removeAllViewsInLayout();
            //加载新款式数据
            binding.carStyleRecyclerView.setAdapter(carStyleAdapter);
        }else {
            singleCarStyleAdapter.setList(null);
            singleCarStyleAdapter.addData(instalmentCarStyleList);
            binding.carStyleRecyclerView.removeAllViewsInLayout();
            binding.carStyleRecyclerView.setAdapter(singleCarStyleAdapter);
        }
    }

    //添加首付
    @SuppressLint("SetTextI18n")
    final void loadDownPayment(int position){
        // position indexes the current instalmentDetailList, that is, a loan term in the order
        // loadLoanTerm sorted.
        binding.downPaymentText.setText("¥"+PriceSpanUtils.formatPrice(instalmentDetailList.get(position).getFinalDownPayment()));
        binding.totalPaymentText.setText("¥"+PriceSpanUtils.formatPrice(instalmentDetailList.get(position).getFinalTotalPayment()));
    }

    //添加月还款 （分期月份）
    @SuppressLint("SetTextI18n")
    final void loadInstalmentMonth(int position){
        binding.monthPaymentText.setText("¥"+PriceSpanUtils.formatPrice(instalmentDetailList.get(position).getMonthPayment()));
        // These copies are what the confirm button sends, so the last term passed here decides the
        // order's payment fields.
        typeId = instalmentDetailList.get(position).getTypeId();
        styleId = instalmentDetailList.get(position).getStyleId();
        downPaymentType  = instalmentDetailList.get(position).getDownPaymentType();
        downPaymentPercent  = instalmentDetailList.get(position).getDownPaymentPer();
        loanMonth  = instalmentDetailList.get(position).getLoanNum();
    }

    //添加分期期数 （贷款年限）
    @SuppressLint("SetTextI18n")
    final void loadLoanTerm(int position){
        // Old rows are removed first so that row x always matches index x of the newly loaded
        // detail list.
        binding.loanTermLayout.removeAllViews();
        binding.loanTermLayout.setDefaultDisplayMode(1);
        // position picks a down-payment option, and its loan terms become the current detail list.
        this.instalmentDetailList = instalmentInfoList.get(position).getInstalmentDetailList();

        //对分期期数进行排序
        for (int i =0;i<instalmentDetailList.size()-1;i++){
            for (int y=0;y<instalmentDetailList.size()-1-i;y++){
                if (instalmentDetailList.get(y).getLoanNum() > instalmentDetailList.get(y+1).getLoanNum()) {
                    InstalmentInfo.InstalmentDetail installments = instalmentDetailList.get(y);
                    instalmentDetailList.set(y,instalmentDetailList.get(y+1));
                    instalmentDetailList.set(y+1,installments);
                }
            }
        }

        //重新添加分期期数
        for (int x=0;x<instalmentDetailList.size();x++){
            View view = View.inflate(this,R.layout.item_one_text,null);
            TextView textView = view.findViewById(R.id.item_text);

            // The first row starts highlighted, which matches the loadInstalmentMonth(0) call at
            // the end of this method.
            if (x == 0){
                //设置默认选项
                view.setBackgroundResource(R.drawable.corner_01f_20);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
            textView.setText(instalmentDetailList.get(x).getLoanNum()+"期");

            // Effectively final copy of x, because a lambda cannot capture the changing loop
            // variable.
            int finalX = x;
            textView.setOnClickListener(v -> {
                //清空控件已设置的样式
                for (int y = 0 ; y < binding.loanTermLayout.getChildCount(); y++){
                    binding.loanTermLayout.getChildAt(y).setBackground(getResources().getDrawable(R.drawable.shape_white_e3e));
                    ((TextView) binding.loanTermLayout.getChildAt(y).findViewById(R.id.item_text)).setTextColor(getResources().getColor(R.color.h_black));
                }
                //重新设置样式
                view.setBackgroundResource(R.drawable.corner_01f_20);
                textView.setTextColor(getResources().getColor(R.color.white));

                //重新加载分期月份的显示
                loadInstalmentMonth(finalX);
                loadDownPayment(finalX);
            });
            binding.loanTermLayout.addView(view);
        }
        // Defaults the monthly data to the first, shortest term.
        loadInstalmentMonth(0);
    }

    //添加分期方式（首付比例）
    final void loadPaymentRatio(int position){
        // The parameter is a style index, not an option index: the options come from that style's
        // perList.
        binding.paymentRatioLayout.removeAllViews();
        instalmentInfoList = instalmentCarStyleList.get(position).getPerList();

        for (int x=0;x<instalmentInfoList.size();x++){
            View view = View.inflate(this,R.layout.item_monthly_payment,null);
            TextView textView = view.findViewById(R.id.item_text);

            if (x == 0){
                //设置默认选项
                view.setBackgroundResource(R.drawable.corner_01f_20);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
            int perType = instalmentInfoList.get(x).getPerType();
            // perType 0 and 1 get fixed labels, 2 uses the option's own text, and any other type
            // shows an empty label.
            textView.setText(perType == 0 ? "零首付" : perType == 1 ? "低首付" : perType == 2 ? instalmentInfoList.get(x).getPerString() : "");

            int finalX = x;
            // Tapping an option reloads its loan terms, which also resets the monthly data to the
            // first term, and then the down payment for that first term.
            textView.setOnClickListener(v -> {
                //清空控件已设置的样式
                for (int y=0 ;y< binding.paymentRatioLayout.getChildCount() ;y++ ){
                    binding.paymentRatioLayout.getChildAt(y).setBackground(getResources().getDrawable(R.drawable.shape_white_e3e));
                    ((TextView) binding.paymentRatioLayout.getChildAt(y).findViewById(R.id.item_text)).setTextColor(getResources().getColor(R.color.h_black));
                }
                //重新设置样式
                view.setBackgroundResource(R.drawable.corner_01f_20);
                textView.setTextColor(getResources().getColor(R.color.white));

                //重新加载分期期数的显示
                loadLoanTerm(finalX);
                //重新加载首付的显示
                loadDownPayment(0);
            });
            binding.paymentRatioLayout.addView(view);
        }
    }

    /**
     * The callback is bound before getCarList so that a response can reach this activity.
     */
    @Override
    public void initData() {
        //注册监听
        viewModel.bindListener(this);
        //获取所有车系数据
        viewModel.getCarList();
        //初始化轮播图
        initBanner();
        //初始化车辆款式
        initRecyclerView();
        //初始化适配器
        initAdapter();

        //设置分期方式标签（首付比例）
        binding.paymentRatioLayout.setDefaultDisplayMode(1);

        //跳转到购车页面
        binding.confirmButton.setEnabled(true);
        binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_01f_60));
        binding.confirmButton.setTextColor(getResources().getColor(R.color.white));
        binding.confirmButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("buy_car_choose_instalment",true);
            // typeId goes out twice: as a long under the series key and as an int under the type
            // key.
            bundle.putLong("buy_car_seriesid",typeId);
            bundle.putInt("buy_car_type_id",typeId);
            bundle.putInt("buy_car_style_id",styleId);
            bundle.putString("buy_car_configuration",vehicleConfiguration);
            bundle.putInt("buy_car_down_payment_type",downPaymentType);
            bundle.putInt("buy_car_down_payment_percent",downPaymentPercent);
            bundle.putInt("buy_car_loan_month",loanMonth);
            bundle.putString("buy_car_choose_type",carType);
            bundle.putInt("buy_car_price",carPrice);
            startActivity(BuyCarActivity.class,bundle);
        });

        binding.backButton.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object object) {
        // A null body is ignored. Empty lists replace the old ones first, and when any level is
        // null the method returns early and the screen stays unfilled.
        if (object != null){
            FinanceData financeData = (FinanceData)object;
            carConfigurationList = financeData.getCarList();
            instalmentCarStyleList = new ArrayList<>();
            instalmentInfoList = new ArrayList<>();
            instalmentDetailList = new ArrayList<>();
            if (carConfigurationList == null){
                return;
            }
            instalmentCarStyleList = carConfigurationList.get(0).getStyles();
            if (instalmentCarStyleList == null) {
                return;
            }
            instalmentInfoList = instalmentCarStyleList.get(0).getPerList();
            if (instalmentInfoList == null) {
                return;
            }
            instalmentDetailList = instalmentInfoList.get(0).getInstalmentDetailList();
            //数据初始化
            initCarData();
            // Defaults are configuration 0, its style 0, that style's option 0 and the shortest
            // loan term; loadPaymentRatio and loadLoanTerm rebuild the option and term rows.
            loadCarStyleData(0);
            loadCarPrice();
            loadPaymentRatio(0);
            loadLoanTerm(0);
            loadDownPayment(0);
            loadInstalmentMonth(0);
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object object) {

    }
}
