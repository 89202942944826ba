/*
 * Keeps FinanceBuyCarActivity in step with its banner. Each page selection stores that page's type
 * id and loads the style data for the page. It then calls the ratio, term, down-payment and
 * monthly-payment loaders with index 0 and reloads the price.
 */
package com.zalvitro.pi.ui.buycar;

import com.youth.banner.listener.OnPageChangeListener;

class FinancePageChangeListener implements OnPageChangeListener {
    final FinanceBuyCarActivity activity;

    FinancePageChangeListener(FinanceBuyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes carConfigurationList, so the banner pages must match that list in order
        // and size.
        activity.typeId = activity.carConfigurationList.get(position).getTypeId();
        activity.loadCarStyleData(position);
        activity.loadPaymentRatio(0);        // 首付比例
        activity.loadLoanTerm(0);            // 贷款期限
        activity.loadDownPayment(0);         // 首付
        activity.loadInstalmentMonth(0);     // 还款
        activity.loadCarPrice();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
