/*
 * Collects the buyer's details for an instalment car order and submits them. initData reads the
 * chosen car and loan terms from the Intent, fills the form from the session and a per-user saved
 * draft, and requests the city list. That reply arrives in onResponseSuccess and is reshaped into
 * addressData, which is handed to the store picker. The picked store returns through
 * onActivityResult, and the submit click validates the form in a fixed order before posting the
 * order. A successful post opens the result screen and wipes the draft, while checkFormComplete
 * restyles the next button as inputs change.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.InstalmentOrderResponse;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;
import com.zalvitro.pi.ui.order.confirm.FinanceOrderResultActivity;
import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.views.addressselector.AddressSelectorResponse;
import com.zalvitro.pi.views.addressselector.CityList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.PageData;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityImproveApplicantInfoBinding;
import io.reactivex.schedulers.Schedulers;
import unnamed.MainThreadSchedulers;
import unnamed.ResponseCallback;
import unnamed.UserSession;

/**
 * Serves as its view model's ResponseCallback, so request results come back through
 * onResponseSuccess and onResponseFailure keyed by the request code it passed in. It is also the
 * click listener for the form rows.
 */
public class BuyCarApplicantInfoActivity extends BaseActivity<ActivityImproveApplicantInfoBinding, BuyCarApplicantInfoViewModel> implements ResponseCallback, View.OnClickListener {
    public long typeId;
    public long styleId;
    public String vehicleConfiguration;
    public int downPaymentType;
    public int downPaymentPercent;
    public int loanMonth;
    /**
     * Request codes handed to view-model calls and matched in onResponseSuccess to tell which
     * reply arrived.
     */
    private final int GET_PRICE = 0;
    private final int ORDER_BUY = 1;
    private final int GET_CITY_LIST = 2;
    private final int POST_ORDER_RESULT = 3;
    private final int GET_DELIVERY_DATE = 4;
    public String smsCode;
    private AddressSelectorResponse addressData;
    /**
     * City used to open the store picker. It starts as 莆田, is replaced by the city of the last
     * picked store, and at click time by the form's city when that is filled in.
     */
    private String carStoreCity = "莆田";
    private String orderId;
    /**
     * Request code for the store picker started with startActivityForResult and matched in
     * onActivityResult.
     */
    private final int STORE_CODE = 10000;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_improve_applicant_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The listener is bound before getCityList is called below, so the city-list reply has
        // somewhere to go.
        viewModel.bindListener(this);
        viewModel.context.set(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        // Missing extras fall back to 1 for the type and style ids and to 0 for the payment and
        // loan values.
        typeId = intent.getLongExtra("buy_car_type_id",1);
        styleId = intent.getLongExtra("buy_car_style_id",1);
        // Without a configuration extra, the string is rebuilt from this user's saved choices. For
        // example, version A, exterior B and interior C give "A|B|C内饰".
        if(TextUtils.isEmpty(intent.getStringExtra("buy_car_configuration"))) {
            vehicleConfiguration = SPUtils.getInstance().getString("buy_car_choose_version" + UserSession.getUserId()) + "|" + SPUtils.getInstance().getString("buy_car_choose_outlook_color" + UserSession.getUserId()) + "|" + SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId()) + "内饰";
        }else{
            vehicleConfiguration = intent.getStringExtra("buy_car_configuration");
        }
        downPaymentType = intent.getIntExtra("buy_car_down_payment_type",0);
        downPaymentPercent = intent.getIntExtra("buy_car_down_payment_percent",0);
        loanMonth = intent.getIntExtra("buy_car_loan_month",0);
        // Session values are set first. setData then overrides them with any non-empty saved
        // draft, and inputListener finally resets the phone to the login phone when the user is
        // logged in with one.
        if (!TextUtils.isEmpty(UserSession.getUserRealName())) {
            viewModel.ownerName.set(UserSession.getUserRealName());
        }
        if (!TextUtils.isEmpty(UserSession.getLoginPhone())) {
            viewModel.phone.set(UserSession.getLoginPhone());
        }
        binding.label8.setOnClickListener(this);
        binding.section4.setOnClickListener(this);
        viewModel.getCityList(GET_CITY_LIST);
        setData();
        inputListener();
        binding.label6.setOnClickListener(view -> {
            // On success the button is locked into its countdown. On failure nothing changes here,
            // so the user can tap again.
            viewModel.sendSms(13, viewModel.phone.get(),(success)->{
                if(success){
                    ToastUtils.showWarningShort("验证码发送成功");
                    setDelayTimer();
                }
            });
        });
        binding.section4.setOnClickListener(this);
        SoftKeyBoardWatcher.setListener(this, new KeyboardListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, content) -> {
            // Title-bar actions 1 and 2 both act as back; other actions are ignored.
            if(action == 1 || action == 2){
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled. A cancelled store pick leaves the
        // form unchanged.
        if(resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case STORE_CODE:
                        // Saved under per-user keys so setData can restore the store name and code
                        // the next time this screen opens.
                        SPUtils.getInstance().put("person_buy_store_city_name"+UserSession.getUserId(), data.getStringExtra("maintenance_store_city_name"));
                        SPUtils.getInstance().put("person_buy_store_name"+UserSession.getUserId(), data.getStringExtra("maintenance_store"));
                        SPUtils.getInstance().put("person_buy_store_code"+UserSession.getUserId(), data.getStringExtra("maintenance_store_code"));
                        carStoreCity = data.getStringExtra("maintenance_store_city_name");
                        viewModel.deliveryStore.set(data.getStringExtra("maintenance_store"));
                        // The store code is kept in viewModel.storeCode; the activity's smsCode field
                        // is a separate value, and both are sent with the order.
                        viewModel.storeCode.set(data.getStringExtra("maintenance_store_code"));
                        // A store was just chosen, so the next button may now turn enabled.
                        checkFormComplete();
                        break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        if (requestCode == GET_CITY_LIST) {
            try {
                // Each CityList becomes a province named by getProvince, with one CityBean child
                // per city name. addressData is replaced before the loop, so if the cast or the
                // loop throws, it is left as a new object with no datas set.
                addressData = new AddressSelectorResponse();
                List<AddressSelectorResponse.ProvinceBean> datas = new ArrayList<>();
                for (CityList cityList : (List<CityList>) ((PageData) result).getList()) {
                    AddressSelectorResponse.ProvinceBean provinceBean = new AddressSelectorResponse.ProvinceBean();
                    List<AddressSelectorResponse.CityBean> cityBeans = new ArrayList<>();
                    for (String cityName : cityList.getCityList()) {
                        AddressSelectorResponse.CityBean cityBean = new AddressSelectorResponse.CityBean();
                        cityBean.setName(cityName);
                        cityBeans.add(cityBean);
                    }
                    provinceBean.setChildren(cityBeans);
                    provinceBean.setName(cityList.getProvince());
                    datas.add(provinceBean);
                }
                addressData.setDatas(datas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == POST_ORDER_RESULT) {
            // A null body is ignored: the screen does not navigate and the draft is kept.
            if(result == null){
                return;
            }
            InstalmentOrderResponse response = (InstalmentOrderResponse)result;
            Bundle bundle = new Bundle();
            bundle.putString("order_id",response.getOrderId());
            startActivity(FinanceOrderResultActivity.class,bundle);
            // The draft keys are cleared only after a successful post has started the result
            // screen. A failure reply leaves the saved form untouched.
            cleanForm();
        }
        if (requestCode == GET_DELIVERY_DATE) {
            // A delivery-date reply only refreshes the button style; no value from the result is
            // read here.
            checkFormComplete();
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object errorMsg) {

    }

    @Override
    public void onClick(View v) {
        // Checks run in this order and stop at the first failure with a toast: name empty, emoji,
        // name length, phone empty, SMS code (only while section2 shows), phone format, city,
        // store.
        if (v.getId() == R.id.tv_submit) {
            String owner = viewModel.ownerName.get();
            String phone = viewModel.phone.get();
            String address = viewModel.city.get();
            String store = viewModel.deliveryStore.get();
            if (TextUtils.isEmpty(owner)) {
                ToastUtils.showWarningShort("请完善车主姓名");
                return;
            }
            if (EmojiUtils.containsEmoji(owner)){
                ToastUtils.showWarningShort("请输入正确的车主姓名");
                return;
            }
            // Empty names were already rejected above, so this allows 2 to 25 UTF-16 chars. "张" (1
            // char) and a 26-char name are refused; "张三" passes.
            if(owner.length() == 1 || owner.length() > 25){
                ToastUtils.showWarningShort("姓名长度需要在2-25个字符/汉字之间");
                return;
            }
            if (TextUtils.isEmpty(viewModel.phone.get())) {
                ToastUtils.showWarningShort("请输入手机号码");
                return;
            }
            if(binding.section2.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(binding.codeEdit.getText())) {
                    ToastUtils.showWarningShort("请输入验证码");
                    return;
                }
            }
            if(LoginInputUtils.isNotMobileNumber(phone,1)){
                ToastUtils.showWarningShort("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showWarningShort("请完善所在城市");
                return;
            }
            if (TextUtils.isEmpty(store)) {
                ToastUtils.showWarningShort("请完善期望交付门店");
                return;
            }
            // The delivery date and store code go out as they are; neither is checked in the
            // validation above.
            viewModel.postInstalmentOrder(POST_ORDER_RESULT, "",typeId,styleId,vehicleConfiguration,downPaymentType,downPaymentPercent,loanMonth, viewModel.ownerName.get(), viewModel.phone.get(), viewModel.city.get(), viewModel.deliveryStore.get(), viewModel.deliverDate.get(), viewModel.storeCode.get(),smsCode);
        }
        if (v.getId() == R.id.rl_store) {
            Bundle bundle = new Bundle();
            // addressData stays null until the city-list reply has been handled.
            bundle.putSerializable("data_position", addressData);
            // The form's city takes priority over the last store city, so the picker opens with
            // the city the buyer entered when there is one.
            if (!TextUtils.isEmpty(viewModel.city.get())) {
                carStoreCity = viewModel.city.get();
            }
            bundle.putString("maintenance_address", carStoreCity);
            startActivityForResult(ReserveShopActivity.class, bundle, STORE_CODE);
        }
    }

    private void setDelayTimer() {
        // The button is disabled before the countdown starts, so it cannot request a second code
        // while counting.
        binding.label6.setText("60s");
        binding.label6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.label6.setTextColor(getResources().getColor(R.color.buy_car_text_color_cccccc));
        binding.label6.setBackground(null);
        binding.label6.setClickable(false);
        binding.label6.setEnabled(false);
        // counts down from 60 to 0, one tick per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> {
                    // take(61) lets ticks 0 through 60 through, the first one at once. 60 - aLong
                    // therefore yields 60, 59, … 0, ending exactly at zero. Ticks are produced on
                    // io and delivered on the main thread, so the observer may touch views.
                    return 60L - aLong;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));

    }

    /**
     * Handle to a running countdown; closeTimer disposes it when it is set.
     */
    Disposable mDisposable;

    final void closeTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so no tick reaches the views of a destroyed
        // activity.
        closeTimer();
        super.onDestroy();
    }

    /**
     * Only the look of label8 changes here; clickability isn't touched. It shows as enabled only
     * when all five fields are non-empty and, while section2 is visible, codeEdit is not empty.
     */
    final void checkFormComplete() {
        if (TextUtils.isEmpty(viewModel.ownerName.get()) ||
                TextUtils.isEmpty(viewModel.phone.get()) ||
                TextUtils.isEmpty(viewModel.city.get()) ||
                TextUtils.isEmpty(viewModel.deliveryStore.get()) ||
                TextUtils.isEmpty(viewModel.deliverDate.get())) {
            binding.label8.setBackground(getDrawable(R.drawable.buy_car_bg_disable_next));
            binding.label8.setTextColor(getResources().getColor(R.color.input_disable_color));
        }else{
            if(binding.section2.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
                    binding.label8.setBackground(getDrawable(R.drawable.buy_car_bg_disable_next));
                    binding.label8.setTextColor(getResources().getColor(R.color.input_disable_color));
                    return;
                }
            }
            binding.label8.setBackgroundResource(R.drawable.common_btn_bg);
            binding.label8.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void cleanForm() {
        // Blanks this user's saved draft so the next visit starts empty. The view-model fields
        // currently on screen are not reset.
        SPUtils.getInstance().put("person_buy_name" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("person_buy_phone" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("person_buy_city" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("person_buy_store_name" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("person_buy_store_code" + UserSession.getUserId(), "");
        SPUtils.getInstance().put("person_buy_delivery_date" + UserSession.getUserId(), "");
    }

    String loginPhone;

    /**
     * 监听输入框的变化
     */
    private void inputListener() {
        binding.nameEdit.addTextChangedListener(new OwnerNameWatcher(this));
        // The phone watcher is attached only when the user is logged in with a login phone. That
        // phone is also kept in loginPhone and put into the form.
        if (UserSession.iamLoggedIn() && !TextUtils.isEmpty(UserSession.getLoginPhone())) {
            loginPhone = UserSession.getLoginPhone();
            viewModel.phone.set(loginPhone);
            binding.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        }
        binding.codeEdit.addTextChangedListener(new SmsCodeWatcher(this));
    }

    private void setData() {
        // Each value is applied only when non-empty, so a missing draft entry never overwrites
        // what initData took from the session.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_name" + UserSession.getUserId()))) {
            viewModel.ownerName.set(SPUtils.getInstance().getString("person_buy_name" + UserSession.getUserId()));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_phone" + UserSession.getUserId()))) {
            viewModel.phone.set(SPUtils.getInstance().getString("person_buy_phone" + UserSession.getUserId()));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_city" + UserSession.getUserId()))) {
            viewModel.city.set(SPUtils.getInstance().getString("person_buy_city" + UserSession.getUserId()));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_store_name" + UserSession.getUserId()))) {
            viewModel.deliveryStore.set(SPUtils.getInstance().getString("person_buy_store_name" + UserSession.getUserId()));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_store_code" + UserSession.getUserId()))) {
            viewModel.storeCode.set(SPUtils.getInstance().getString("person_buy_store_code" + UserSession.getUserId()));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("person_buy_delivery_date" + UserSession.getUserId()))) {
            viewModel.deliverDate.set(SPUtils.getInstance().getString("person_buy_delivery_date" + UserSession.getUserId()));
        }
        // Run after restoring, so a fully restored draft shows the button enabled straight away.
        checkFormComplete();
    }

    @SuppressLint("ResourceType")
    final void setRuleColor() {
        try {
            // The selector XML is parsed into a ColorStateList. The parser is closed in finally
            // even when parsing throws.
            XmlResourceParser parser = this.getResources().getXml(R.drawable.selector_rule_text_color);
            ColorStateList colorStateList;
            try {
                colorStateList = ColorStateList.createFromXml(this.getResources(), parser);
            } finally {
                parser.close();
            }
            // A null result or any exception falls back to the fixed color_3399ff, so label6
            // always ends with some text color.
            if (colorStateList != null) {
                binding.label6.setTextColor(colorStateList);
            } else {
                binding.label6.setTextColor(getResources().getColor(R.color.color_3399ff));
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.label6.setTextColor(getResources().getColor(R.color.color_3399ff));
        }
    }
}
