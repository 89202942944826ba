/*
 * Collects buyer details for a car deposit order, submits them, and starts payment through Alipay
 * or WeChat. Details can be entered for a private buyer or for a company; each field is restored
 * from, and cleared in, SPUtils keys ending in the current user id, so each user keeps a separate
 * draft. Network replies come back through onResponseSuccess and are routed by the request code
 * passed with each viewModel call. The submit button validates the visible form and then opens a
 * payment-choice popup. A WeChat PayResultEvent or an Alipay message on payHandler ends the flow;
 * the WeChat event leads to goToPayResultPage, which opens the result screen and closes this one.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.buycar.PriceAndDeal;
import com.zalvitro.pi.model.event.PayResultEvent;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.addressselector.AddressSelectorResponse;
import com.zalvitro.pi.views.addressselector.CityList;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBuyCarOrderBindingImpl;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class BuyCarOrderActivity extends BaseActivity<ActivityBuyCarOrderBindingImpl, BuyCarOrderViewModel>
        implements ResponseCallback, View.OnClickListener {

    /**
     * Request codes passed to the viewModel. onResponseSuccess compares against them to tell the
     * price, order and city-list replies apart.
     */
    private final int GET_PRICE = 0;
    private final int ORDER_BUY = 1;
    private final int GET_CITY_LIST = 2;
    /**
     * Request codes for startActivityForResult on ReserveShopActivity. onActivityResult uses them
     * to decide whether the picked store belongs to the private or the company form.
     */
    private final int PERSON_STORE = 10000;
    private final int GROUP_STORE = 10001;

    /**
     * Set from the "from_web" intent extra. It selects the price request type, the header layout
     * shown, and is forwarded to the result page.
     */
    boolean isLite;
    private String orderId;
    /**
     * Copied from the order reply and passed unchanged to the result page together with orderId.
     */
    private int showPresentMsg;
    private int showCouponStatus;
    /**
     * Toggled by the agreement row. The submit button is enabled only while this is true.
     */
    private boolean isAgree;
    /**
     * True while the private-buyer tab is shown. This decides which form the submit button
     * validates.
     */
    boolean isPersonBuy = true;
    /**
     * Gender choice per form: 0 means none chosen, and submit refuses it; 1 and 2 match the first
     * and second option images.
     */
    int personSex = 0;
    int groupSex = 0;
    /**
     * Default city handed to the store picker. It is replaced by a stored or newly picked store
     * city when one exists.
     */
    private String personBuyStoreCity = "莆田";
    private String groupBuyStoreCity = "莆田";
    /**
     * Built from the city-list reply and handed to the store picker. It stays null until that
     * reply has been processed.
     */
    private AddressSelectorResponse addressData;
    /**
     * 支付宝
     */
    private static final int ALIPAY = 49;
    private static final int WECHAT_DOWNLOAD = 3;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_car_order;
    }

    @Override
    public int initVariableId() {

        return BR.viewModel;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Defaults to false, so a plain launch uses the full layout and request type 0.
        isLite = getIntent().getBooleanExtra("from_web", false);

        viewModel.bindListener(this);

        // Passes 7 in lite mode and 0 otherwise. The GET_PRICE tag lets onResponseSuccess fill the
        // deposit button and agreement text when the reply arrives.
        viewModel.getPriceAndDeal(GET_PRICE, isLite ? 7 : 0);

        // Lite mode shows relativeLayout4 only. Otherwise relativeLayout6 shows the stored car
        // choice, with version, exterior and interior joined as "V | E | I内饰".
        if (isLite) {
            binding.relativeLayout4.setVisibility(View.VISIBLE);
            binding.relativeLayout6.setVisibility(View.GONE);
        } else {
            binding.relativeLayout6.setVisibility(View.VISIBLE);
            binding.relativeLayout4.setVisibility(View.GONE);
            binding.textView3.setText(SPUtils.getInstance().getString("buy_car_choose_type" + UserSession.getUserId()));
            binding.textView2.setText(SPUtils.getInstance().getString("buy_car_choose_version" + UserSession.getUserId())
                    + " | " + SPUtils.getInstance().getString("buy_car_choose_outlook_color" + UserSession.getUserId())
                    + " | " + SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId()) + "内饰");
        }

        // The login phone prefills both forms first. setData runs later and overwrites it only
        // when a non-empty draft phone is stored.
        if (!TextUtils.isEmpty(UserSession.getLoginPhone())) {
            viewModel.personPhone.set(UserSession.getLoginPhone());
            viewModel.groupPhone.set(UserSession.getLoginPhone());
        }

        // The cover image comes from the same per-user key prefix as the stored car choice.
        ImageUtils.loadCarCover(BaseApplication.getInstance(),
                SPUtils.getInstance().getString("buy_car_choose_img" + UserSession.getUserId()), binding.imageView3);


        // Every clickable row and the submit button share onClick, which branches on the view id.
        binding.textView7.setOnClickListener(this);
        binding.relativeLayout2.setOnClickListener(this);
        binding.relativeLayout1.setOnClickListener(this);
        binding.relativeLayout3.setOnClickListener(this);

        binding.linearLayout5.setOnClickListener(this);
        binding.linearLayout6.setOnClickListener(this);
        binding.linearLayout2.setOnClickListener(this);
        binding.linearLayout3.setOnClickListener(this);

        binding.relativeLayout7.setOnClickListener(this);
        binding.relativeLayout5.setOnClickListener(this);

        // The city list is requested once here. The store picker gets null if it is opened before
        // this reply has been handled.
        viewModel.getCityList(GET_CITY_LIST);

        // Drafts are restored before the text watchers are attached.
        setData();
        inputListener();

        // The keyboard watcher is registered for this activity with its own listener object.
        SoftKeyBoardWatcher.setListener(this, new KeyboardVisibilityListener(this));
    }

    /**
     * Each text field of both forms gets its own watcher bound to this activity. Gender and store
     * are not typed: they are set through clicks and picker results instead.
     */
    private void inputListener() {
        binding.editText7.addTextChangedListener(new PersonNameWatcher(this));
        binding.editText6.addTextChangedListener(new PersonPhoneWatcher(this));
        binding.editText1.addTextChangedListener(new PersonCardNumberWatcher(this));
        binding.editText2.addTextChangedListener(new PersonCityWatcher(this));

        binding.editText4.addTextChangedListener(new GroupNameWatcher(this));
        binding.editText3.addTextChangedListener(new GroupPhoneWatcher(this));
        binding.editText5.addTextChangedListener(new GroupCompanyCodeWatcher(this));

    }

    /**
     * Restores the saved draft for the current user. Empty stored strings are skipped, so a
     * cleared draft never blanks a value set earlier, such as the login phone.
     */
    private void setData() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_name" + UserSession.getUserId()))) {
            viewModel.personOwnerName.set(SPUtils.getInstance().getString("person_buy_name" + UserSession.getUserId()));
        }

        // Only stored values 1 and 2 change the gender images. A stored 0, also written after a
        // successful order, leaves the layout defaults and keeps personSex at 0.
        if (SPUtils.getInstance().getInt("person_buy_sex" + UserSession.getUserId(), 0) == 1) {
            personSex = 1;
            binding.imageView6.setImageResource(R.mipmap.sel_choose);
            binding.imageView7.setImageResource(R.mipmap.un_choose);
        }

        if (SPUtils.getInstance().getInt("person_buy_sex" + UserSession.getUserId(), 0) == 2) {
            personSex = 2;
            binding.imageView6.setImageResource(R.mipmap.un_choose);
            binding.imageView7.setImageResource(R.mipmap.sel_choose);
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_phone" + UserSession.getUserId()))) {
            viewModel.personPhone.set(SPUtils.getInstance().getString("person_buy_phone" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_card_type" + UserSession.getUserId()))) {
            viewModel.cardType.set(SPUtils.getInstance().getString("person_buy_card_type" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_card_number" + UserSession.getUserId()))) {
            viewModel.certificateNo.set(SPUtils.getInstance().getString("person_buy_card_number" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_city" + UserSession.getUserId()))) {
            viewModel.personListedCity.set(SPUtils.getInstance().getString("person_buy_city" + UserSession.getUserId()));
        }

        // The stored store city only feeds the picker's starting city; the store name and code
        // fill the visible fields below.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_store_city_name" + UserSession.getUserId()))) {
            personBuyStoreCity = SPUtils.getInstance().getString("person_buy_store_city_name" + UserSession.getUserId());
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_store_name" + UserSession.getUserId()))) {
            viewModel.personDeliveryStore.set(SPUtils.getInstance().getString("person_buy_store_name" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_store_code" + UserSession.getUserId()))) {
            viewModel.personStoreCode.set(SPUtils.getInstance().getString("person_buy_store_code" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_name" + UserSession.getUserId()))) {
            viewModel.groupOwnerName.set(SPUtils.getInstance().getString("group_buy_name" + UserSession.getUserId()));
        }

        // The company form mirrors the private form, but uses its own group_buy_ keys and image
        // pair.
        if (SPUtils.getInstance().getInt("group_buy_sex" + UserSession.getUserId(), 0) == 1) {
            groupSex = 1;
            binding.imageView4.setImageResource(R.mipmap.sel_choose);
            binding.imageView5.setImageResource(R.mipmap.un_choose);
        }

        if (SPUtils.getInstance().getInt("group_buy_sex" + UserSession.getUserId(), 0) == 2) {
            groupSex = 2;
            binding.imageView4.setImageResource(R.mipmap.un_choose);
            binding.imageView5.setImageResource(R.mipmap.sel_choose);
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_phone" + UserSession.getUserId()))) {
            viewModel.groupPhone.set(SPUtils.getInstance().getString("group_buy_phone" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_company_name" + UserSession.getUserId()))) {
            viewModel.companyName.set(SPUtils.getInstance().getString("group_buy_company_name" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_company_code" + UserSession.getUserId()))) {
            viewModel.companyCode.set(SPUtils.getInstance().getString("group_buy_company_code" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_city" + UserSession.getUserId()))) {
            viewModel.groupListedCity.set(SPUtils.getInstance().getString("group_buy_city" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_store_city_name" + UserSession.getUserId()))) {
            groupBuyStoreCity = SPUtils.getInstance().getString("group_buy_store_city_name" + UserSession.getUserId());
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_store_name" + UserSession.getUserId()))) {
            viewModel.groupDeliveryStore.set(SPUtils.getInstance().getString("group_buy_store_name" + UserSession.getUserId()));
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("group_buy_store_code" + UserSession.getUserId()))) {
            viewModel.groupStoreCode.set(SPUtils.getInstance().getString("group_buy_store_code" + UserSession.getUserId()));
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Title-bar actions 1 and 2 both act as back; any other action is ignored.
        binding.titleBar.setListener((view, action, title) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        // A null reply is dropped for every request code, so none of the branches below runs.
        if (response == null) {
            return;
        }

        if (requestCode == GET_PRICE) {

            // The price reply is a PageData whose items are PriceAndDeal entries. A null list
            // leaves the button and agreement text as they were.
            me.goldze.mvvmhabit.http.PageData priceAndDeal = (me.goldze.mvvmhabit.http.PageData) response;
            if (priceAndDeal.getList() == null) {
                return;
            }

            // The deposit of the first entry only is shown on the submit button, formatted by
            // PriceSpanUtils after the "支付订金¥" prefix.
            binding.textView7.setText("支付订金¥" + PriceSpanUtils.formatPrice(((PriceAndDeal) priceAndDeal.getList().get(0)).getDeposit()));

            List<PriceAndDeal> list = priceAndDeal.getList();

            // The plain text lists every protocol name in 《》 after the consent prefix. For
            // example, two entries A and B give "我已阅读并同意《A》《B》".
            StringBuilder libraryName = new StringBuilder("我已阅读并同意");
            for (PriceAndDeal link : list) {
                libraryName.append("《" + link.getProtocolName() + "》");
            }

            SpanUtil.SpanBuilder2 spanBuilder = SpanUtil.create(libraryName);
            // Each protocol name gets the link colour and its own click handler. The lambda
            // captures the loop's entry, so every span opens its own URL and title in WebActivity.
            for (PriceAndDeal link : list) {
                spanBuilder.append("《" + link.getProtocolName() + "》")
                        .setTextColorRes(R.color.link_color)
                        .setSpanClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("web_url", link.getProtocolUrl());
                            bundle.putString("web_url_title", link.getProtocolName());
                            startActivity(WebActivity.class, bundle);
                        }).into(binding.textView4);
                // A transparent highlight stops a tapped link from keeping a coloured background.
                binding.textView4.setHighlightColor(getResources().getColor(android.R.color.transparent));
            }

        }

        // The order was accepted, so both drafts are wiped (strings to "", gender to 0) before
        // payment starts. A later payment failure therefore does not bring the draft back.
        if (requestCode == ORDER_BUY) {

            SPUtils.getInstance().put("person_buy_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_sex" + UserSession.getUserId(), 0);
            SPUtils.getInstance().put("person_buy_phone" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_card_type" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_card_number" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_city" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_store_city_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_store_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("person_buy_store_code" + UserSession.getUserId(), "");

            SPUtils.getInstance().put("group_buy_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_sex" + UserSession.getUserId(), 0);
            SPUtils.getInstance().put("group_buy_phone" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_company_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_company_code" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_city" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_store_city_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_store_name" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("group_buy_store_code" + UserSession.getUserId(), "");

            OrderResponse orderResponse = (OrderResponse) response;

            // These values are kept on the activity because the payment outcome arrives later,
            // through another path, and goToPayResultPage needs them.
            orderId = orderResponse.orderId;
            showPresentMsg = orderResponse.showPresentMsg;
            showCouponStatus = orderResponse.showCouponStatus;

            // The two checks are independent: Alipay starts when its info string is non-empty, and
            // WeChat starts when its info object is present.
            if (!TextUtils.isEmpty(orderResponse.alipayInfo)) {
                executeAliPay(orderResponse.alipayInfo);
            }
            if (orderResponse.wechatPayInfo != null) {
                executeWechatPay(orderResponse.wechatPayInfo);
            }
        }

        if (requestCode == GET_CITY_LIST) {

            try {

                // addressData is assigned before it is filled. If an exception stops the loop, the
                // picker still receives an object, but setDatas has not been called on it.
                AddressSelectorResponse data = new AddressSelectorResponse();
                this.addressData = data;
                List<AddressSelectorResponse.ProvinceBean> list = new ArrayList<>();
                me.goldze.mvvmhabit.http.PageData cityList = (me.goldze.mvvmhabit.http.PageData) response;
                // Each CityList becomes one province bean whose children are its city names. For
                // example, province P with cities [X, Y] becomes ProvinceBean P with CityBean
                // children X and Y.
                for (CityList city : (List<CityList>) cityList.getList()) {
                    AddressSelectorResponse.ProvinceBean bean = new AddressSelectorResponse.ProvinceBean();
                    List<AddressSelectorResponse.CityBean> beans = new ArrayList<>();
                    for (String item : city.getCityList()) {
                        AddressSelectorResponse.CityBean cityBean = new AddressSelectorResponse.CityBean();
                        cityBean.setName(item);
                        beans.add(cityBean);
                    }
                    bean.setChildren(beans);
                    bean.setName(city.getProvince());
                    list.add(bean);
                }

                data.setDatas(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Failures of all three requests are ignored here, so no message is shown and the screen keeps
     * its current state.
     */
    @Override
    public void onResponseFailure(int requestCode, Object response) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no data, changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            // The picked store is saved to the draft, shown in the form, and its city becomes the
            // starting city for the next picker launch.
            if (requestCode == PERSON_STORE) {
                SPUtils.getInstance().put("person_buy_store_city_name" + UserSession.getUserId(), data.getStringExtra("maintenance_store_city_name"));
                SPUtils.getInstance().put("person_buy_store_name" + UserSession.getUserId(), data.getStringExtra("maintenance_store"));
                SPUtils.getInstance().put("person_buy_store_code" + UserSession.getUserId(), data.getStringExtra("maintenance_store_code"));
                personBuyStoreCity = data.getStringExtra("maintenance_store_city_name");
                viewModel.personDeliveryStore.set(data.getStringExtra("maintenance_store"));
                viewModel.personStoreCode.set(data.getStringExtra("maintenance_store_code"));
            }
            if (requestCode == GROUP_STORE) {
                SPUtils.getInstance().put("group_buy_store_city_name" + UserSession.getUserId(), data.getStringExtra("maintenance_store_city_name"));
                SPUtils.getInstance().put("group_buy_store_name" + UserSession.getUserId(), data.getStringExtra("maintenance_store"));
                SPUtils.getInstance().put("group_buy_store_code" + UserSession.getUserId(), data.getStringExtra("maintenance_store_code"));
                groupBuyStoreCity = data.getStringExtra("maintenance_store_city_name");
                viewModel.groupDeliveryStore.set(data.getStringExtra("maintenance_store"));
                viewModel.groupStoreCode.set(data.getStringExtra("maintenance_store_code"));
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Switching tabs only hides the other form, so values typed there are kept for when the
        // user switches back.
        if (v.getId() == R.id.relativeLayout2) {
            if (!isPersonBuy) {
                isPersonBuy = true;
                binding.textView8.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.textView5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.view2.setVisibility(View.VISIBLE);
                binding.view1.setVisibility(View.GONE);
                binding.linearLayout4.setVisibility(View.VISIBLE);
                binding.linearLayout1.setVisibility(View.GONE);
            }
        }

        if (v.getId() == R.id.relativeLayout1) {
            if (isPersonBuy) {
                isPersonBuy = false;
                binding.textView8.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.textView5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.view2.setVisibility(View.GONE);
                binding.view1.setVisibility(View.VISIBLE);
                binding.linearLayout4.setVisibility(View.GONE);
                binding.linearLayout1.setVisibility(View.VISIBLE);
            }
        }

        // The agreement checkbox also drives the submit button's enabled state and its two colour
        // and background styles.
        if (v.getId() == R.id.relativeLayout3) {
            isAgree = !isAgree;
            binding.imageView1.setImageResource(isAgree ? R.mipmap.sel_choose : R.mipmap.un_choose);
            if (isAgree) {
                binding.textView7.setEnabled(true);
                binding.textView7.setTextColor(getResources().getColor(R.color.app_text_white));
                binding.textView7.setBackground(getResources().getDrawable(R.drawable.shape_app_btn));
            } else {
                binding.textView7.setEnabled(false);
                binding.textView7.setTextColor(getResources().getColor(R.color.app_divider));
                binding.textView7.setBackground(getResources().getDrawable(R.drawable.shape_mine_app_btn));
            }
        }

        // Gender taps are written to the draft at once. Tapping the option already chosen does
        // nothing.
        if (v.getId() == R.id.linearLayout5) {
            if (personSex != 1) {
                SPUtils.getInstance().put("person_buy_sex" + UserSession.getUserId(), 1);
                personSex = 1;
                binding.imageView6.setImageResource(R.mipmap.sel_choose);
                binding.imageView7.setImageResource(R.mipmap.un_choose);
            }
        }

        if (v.getId() == R.id.linearLayout6) {
            if (personSex != 2) {
                SPUtils.getInstance().put("person_buy_sex" + UserSession.getUserId(), 2);
                personSex = 2;
                binding.imageView6.setImageResource(R.mipmap.un_choose);
                binding.imageView7.setImageResource(R.mipmap.sel_choose);
            }
        }

        if (v.getId() == R.id.linearLayout2) {
            if (groupSex != 1) {
                SPUtils.getInstance().put("group_buy_sex" + UserSession.getUserId(), 1);
                groupSex = 1;
                binding.imageView4.setImageResource(R.mipmap.sel_choose);
                binding.imageView5.setImageResource(R.mipmap.un_choose);
            }
        }

        if (v.getId() == R.id.linearLayout3) {
            if (groupSex != 2) {
                SPUtils.getInstance().put("group_buy_sex" + UserSession.getUserId(), 2);
                groupSex = 2;
                binding.imageView4.setImageResource(R.mipmap.un_choose);
                binding.imageView5.setImageResource(R.mipmap.sel_choose);
            }
        }

        // The picker receives the converted city list and the current starting city; the request
        // code tells onActivityResult which form to fill.
        if (v.getId() == R.id.relativeLayout7) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_position", addressData);
            bundle.putString("maintenance_address", personBuyStoreCity);
            startActivityForResult(ReserveShopActivity.class, bundle, PERSON_STORE);
        }

        if (v.getId() == R.id.relativeLayout5) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_position", addressData);
            bundle.putString("maintenance_address", groupBuyStoreCity);
            startActivityForResult(ReserveShopActivity.class, bundle, GROUP_STORE);
        }

        // Checks run in order and the first failure shows a toast and returns. The payment popup
        // appears only when every check for the visible form passes.
        if (v.getId() == R.id.textView7) {

            if (isPersonBuy) {

                String personOwnerName = viewModel.personOwnerName.get();
                String personPhone = viewModel.personPhone.get();
                String certificateNo = viewModel.certificateNo.get();
                String personListedCity = viewModel.personListedCity.get();
                String personDeliveryStore = viewModel.personDeliveryStore.get();

                if (TextUtils.isEmpty(personOwnerName)) {
                    ToastUtils.showWarningShort("请完善车主姓名");
                    return;
                }

                if (EmojiUtils.containsEmoji(personOwnerName)) {
                    ToastUtils.showWarningShort("请输入正确的车主姓名");
                    return;
                }

                if (personSex == 0) {
                    ToastUtils.showWarningShort("请选择性别");
                    return;
                }

                // A number rejected by LoginInputUtils stops submission; no toast is shown in this
                // branch.
                if (LoginInputUtils.isNotMobileNumber(personPhone, 1)) {
                    return;
                }

                if (TextUtils.isEmpty(certificateNo)) {
                    ToastUtils.showWarningShort("请完善证件号");
                    return;
                }
                // The card number rule depends on the card type. 身份证 goes through IDCardValidate;
                // 港澳台身份证 needs exactly 8 characters; 护照 needs exactly 9 (e.g. "E12345678" passes,
                // "E1234567" fails); any other type only needs to be non-empty.
                if ("身份证".equalsIgnoreCase(viewModel.cardType.get())) {
                    if (!EmojiUtils.IDCardValidate(certificateNo)) {
                        ToastUtils.showWarningShort("请输入正确的证件号");
                        return;
                    }
                } else if ("港澳台身份证".equalsIgnoreCase(viewModel.cardType.get())) {
                    if (certificateNo.length() != 8 || EmojiUtils.containsEmoji(certificateNo)) {
                        ToastUtils.showWarningShort("请输入正确的证件号");
                        return;
                    }
                } else if ("护照".equalsIgnoreCase(viewModel.cardType.get())) {
                    if (certificateNo.length() != 9 || EmojiUtils.containsEmoji(certificateNo)) {
                        ToastUtils.showWarningShort("请输入正确的证件号");
                        return;
                    }
                }

                if (TextUtils.isEmpty(personListedCity)) {
                    ToastUtils.showWarningShort("请完善上牌城市");
                    return;
                }
                if (TextUtils.isEmpty(personDeliveryStore)) {
                    ToastUtils.showWarningShort("请完善交付门店");
                    return;
                }

            } else {

                String groupOwnerName = viewModel.groupOwnerName.get();
                String groupPhone = viewModel.groupPhone.get();
                String companyName = viewModel.companyName.get();
                String companyCode = viewModel.companyCode.get();
                String groupListedCity = viewModel.groupListedCity.get();
                String groupDeliveryStore = viewModel.groupDeliveryStore.get();

                if (TextUtils.isEmpty(groupOwnerName)) {
                    ToastUtils.showWarningShort("请完善联系人姓名");
                    return;
                }

                if (EmojiUtils.containsEmoji(groupOwnerName)) {
                    ToastUtils.showWarningShort("请输入正确的联系人姓名");
                    return;
                }

                if (groupSex == 0) {
                    ToastUtils.showWarningShort("请选择性别");
                    return;
                }

                if (LoginInputUtils.isNotMobileNumber(groupPhone, 1)) {
                    return;
                }

                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.showWarningShort("请完善企业名称");
                    return;
                }

                if (EmojiUtils.containsEmoji(companyName)) {
                    ToastUtils.showWarningShort("请输入正确的企业名称");
                    return;
                }

                if (TextUtils.isEmpty(companyCode)) {
                    ToastUtils.showWarningShort("请完善企业代码");
                    return;
                }
                // The company code must be exactly 18 characters without emoji, so a 17-character
                // code is rejected here.
                if (companyCode.length() != 18 || EmojiUtils.containsEmoji(companyCode)) {
                    ToastUtils.showWarningShort("请输入正确的企业代码");
                    return;
                }
                if (TextUtils.isEmpty(groupListedCity)) {
                    ToastUtils.showWarningShort("请完善上牌城市");
                    return;
                }
                if (TextUtils.isEmpty(groupDeliveryStore)) {
                    ToastUtils.showWarningShort("请完善交付门店");
                    return;
                }
            }
            //支付方式弹窗
            PaymentSelectionPopup paymentSelectionPopup = new PaymentSelectionPopup(this);
            // The chosen payment method goes to an OrderPaymentChooseListener that holds this
            // activity.
            paymentSelectionPopup.setOnPaymentChooseListener(new OrderPaymentChooseListener(this));
            paymentSelectionPopup.showPopupWindow();
        }
    }


    /**
     * 支付宝
     */
    private void executeAliPay(String aliPayInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // then posted to payHandler as a Message tagged ALIPAY instead of being handled on that
        // thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(aliPayInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信
     */
    private void executeWechatPay(OrderResponse.WechatPayInfo info) {
        // The reply fields are copied one to one into the WeChat PayReq and sent through the
        // application's shared IWXAPI. This method does not wait for the payment outcome.
        PayReq req = new PayReq();
        req.appId = info.appId;
        req.partnerId = info.partnerId;
        req.packageValue = info.packageValue;
        req.nonceStr = info.nonceStr;
        req.timeStamp = info.timestamp;
        req.prepayId = info.prepayId;
        req.sign = info.sign;
        IWXAPI api = YunduApplication.getIWXAPI();
        api.sendReq(req);

    }

    @SuppressLint("HandlerLeak")
    Handler payHandler = new PayResultHandler(this);

    /**
     * Runs on the main thread. Only payType 2 is handled: status 0 opens the success page, -1 and
     * -2 open the failure page, and any other status or type leaves the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultReceive(PayResultEvent payResultEvent) {
        if (payResultEvent == null) {
            return;
        }
        switch (payResultEvent.payType) {
            case 2:
                switch (payResultEvent.status) {
                    case 0:
                        goToPayResultPage(true);
                        break;
                    case -1:
                    case -2:
                        goToPayResultPage(false);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Packs the order id, lite flag and message flags saved from the order reply into a PayResult
     * for a car order not opened from the detail page. It then finishes this activity, so back
     * does not return to the emptied form.
     */
    final void goToPayResultPage(boolean isPaySuccess) {
        OrderPayResultActivity.PayResult payResult = new OrderPayResultActivity.PayResult();
        payResult.orderId = orderId;
        payResult.isLite = isLite;
        payResult.showPresentMsg = showPresentMsg;
        payResult.showCouponStatus = showCouponStatus;
        payResult.isFromDetail = false;
        payResult.isPaySuccess = isPaySuccess;
        payResult.orderType = OrderPayResultActivity.OrderType.CAR_ORDER;
        Bundle args = new Bundle();
        args.putSerializable("pay_result", payResult);
        startActivity(OrderPayResultActivity.class, args);
        finish();
    }

}
