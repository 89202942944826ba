/*
 * Screen for adding or editing a shipping address. On the first resume it reads the intent extras
 * to choose the mode. In edit mode it requests the address detail and fills the fields from the
 * reply. Save checks the fields in a fixed order and then sends either an add body or an edit
 * body. The save button stays disabled until the reply comes back through the ResponseCallback
 * methods. The location button fills the area field from a single location fix, using a listener
 * registered in initData.
 */
package com.zalvitro.pi.ui.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.address.AddAddressBody;
import com.zalvitro.pi.model.address.AddressDetailResponse;
import com.zalvitro.pi.model.address.EditAddressBody;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityAddresseditBinding;
import unnamed.ResponseCallback;

public class EditAddressActivity extends BaseActivity<ActivityAddresseditBinding, AddressViewModel>
        implements ResponseCallback {

    /**
     * Intent extra keys, read once in onResume.
     */
    public static final String TYPE_FROM = "type_from";//来自什么页面
    public static final String EDIT_ID = "edit_id";//点击的编辑地址
    public static final String DEFAULT = "default";//是否有默认地址

    /**
     * Save sends an add body only when mType equals TYPE_ADD; every other value sends an edit body
     * carrying mEditId.
     */
    public static final int TYPE_ADD = 0;//添加地址
    public static final int TYPE_EDIT = 1;//修改地址

    /**
     * Passed with each request and returned in the response callbacks, so a single listener can
     * tell which reply arrived.
     */
    public static final int TAG_ADD_ADDRESS = 0;//添加地址
    public static final int TAG_EDIT_ADDRESS = 1;//修改地址
    public static final int TAG_DEL_ADDRESS = 2;//删除地址
    public static final int TAG_DETAIL_ADDRESS = 3;//获取地址详情

    public int mType;  //是创建还是修改的入口进来的
    public int mEditId;//修改地址的id
    boolean hasDefault;//是否有默认地址

    private NormalPopup mNormalPopup;

    private LocationService locationService;//发点定位

    /**
     * Prevents a later resume from reading the extras again and overwriting fields the user has
     * edited.
     */
    private boolean mExtrasRead;//extras已读取

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_addressedit;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // The listener must be registered before the location button can start the service,
        // otherwise a fix would have nowhere to go.
        registerLocation();
        viewModel.bindResponseListener(this);
        binding.saveButton.setEnabled(true);

        //设置标题栏
        binding.titleBar.setListener((v, no, text) -> {
            // Codes 1 and 2 go back, and codes 3 and 4 open a delete confirmation.
            if (no == 1 || no == 2) {
                onBackPressed();
            } else if (no == 3 || no == 4) {
                mNormalPopup = new NormalPopup(EditAddressActivity.this,
                        null, BaseApplication.getInstance().getString(R.string.delete_address), false, 0, 0);
                mNormalPopup.setClick(new NormalPopup.ItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Only choice 1 sends the delete request for mEditId; the popup is
                        // dismissed whatever the choice.
                        if (which == 1) {
                            viewModel.requestDeleteAddress(TAG_DEL_ADDRESS, mEditId);
                        }
                        mNormalPopup.dismiss();
                    }
                });

                mNormalPopup.showPopupWindow();
            }
        });

        binding.areaLayout.setOnClickListener(view -> setAddressSelectorPopup());
        binding.areaText.setOnClickListener(view -> setAddressSelectorPopup());

        // Location starts only through the permission callback, so nothing runs until the
        // permission is granted.
        binding.locationButton.setOnClickListener(view -> PermissionHelper.getInstance().requestLocation(EditAddressActivity.this::startLocation, null));

        binding.saveButton.setOnClickListener(v -> {
            String userName = binding.nameEdit.getText().toString();
            String phone = binding.phoneEdit.getText().toString();
            String areaInfo = binding.areaText.getText().toString();
            String detailInfo = binding.detailEdit.getText().toString();
            int main = binding.defaultCheckBox.isChecked() ? 1 : 0;

            // The checks run in order, and the first one that fails shows its toast and returns
            // without sending anything.
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showWarningShort(getString(R.string.user_name_tip));
                return;
            }

            // The name must be 2 to 25 characters. For example, "A" fails with user_name_tip2.
            if (userName.length() > 25 || userName.length() < 2) {
                ToastUtils.showWarningShort(getString(R.string.user_name_tip2));
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showWarningShort(getString(R.string.phone_tip));
                return;
            }

            // The phone must be exactly 11 digits. For example, "1380013800" has 10 digits and
            // fails, and a number containing a dash also fails.
            if (!phone.matches("\\d{11}")) {
                ToastUtils.showWarningShort(getString(R.string.phone_tip2));
                return;
            }

            if (TextUtils.isEmpty(areaInfo)) {
                ToastUtils.showWarningShort(getString(R.string.area_info_tip));
                return;
            }

            if (TextUtils.isEmpty(detailInfo)) {
                ToastUtils.showWarningShort(getString(R.string.detail_info_tip));
                return;
            }

            // The detail must be 5 to 100 characters inclusive.
            if (detailInfo.length() > 100 || detailInfo.length() < 5) {
                ToastUtils.showWarningShort(getString(R.string.detail_info_tip2));
                return;
            }

            if (mType == TYPE_ADD) {
                AddAddressBody body = new AddAddressBody();
                body.setUserName(userName);
                body.setPhone(phone);
                body.setAreaInfo(areaInfo);
                body.setDetailInfo(detailInfo);
                body.setIsMain(main);
                viewModel.requestAddAddress(TAG_ADD_ADDRESS, body);
            } else {
                EditAddressBody body = new EditAddressBody();
                body.setId(mEditId);
                body.setUserName(userName);
                body.setPhone(phone);
                body.setAreaInfo(areaInfo);
                body.setDetailInfo(detailInfo);
                body.setIsMain(main);
                viewModel.requestEditAddress(TAG_EDIT_ADDRESS, body);
            }
            // Disabled after sending so that repeated taps send nothing more; both response
            // callbacks enable it again.
            binding.saveButton.setEnabled(false);
        });
    }

    private void setAddressSelectorPopup() {
        AddressSelectorPopup popup = new AddressSelectorPopup(EditAddressActivity.this, 3, null);
        popup.setSelect(list -> {
            StringBuilder area = new StringBuilder();
            // The selected area names are joined with no separator, the same comma-free form that
            // updateView shows.
            for (int i = 0, n = list.size(); i < n; i++) {
                area.append(list.get(i).getAreaName());
            }
            binding.areaText.setText(area.toString());
        });
        popup.showPopupWindow();
    }

    private void registerLocation(){
        if(locationService==null){
            // Taken from the application once and then reused on later calls.
            locationService= YunduApplication.getLocationService();
        }
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mMapLocationListener);
    }

    private void startLocation(){
        if(locationService==null){
            return;
        }
        locationService.start();
    }

    private void stopLocation(){
        if(locationService==null){
            return;
        }
        locationService.stop();
    }

    private void unregisterLocation(){
        if(locationService==null){
            return;
        }
        locationService.unregisterListener(mMapLocationListener);
    }

    /**
     * Extras are read on the first resume only, so later resumes keep the user's edits. In edit
     * mode the detail request is sent then and the fields are filled from the reply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // intent.getIntExtra falls back to 0 when an extra is missing, which is TYPE_ADD, and an
        // edit with no EDIT_ID uses id 0.
        if (intent != null && !mExtrasRead) {
            mExtrasRead = true;
            mType = intent.getIntExtra(TYPE_FROM, 0);
            // The delete button is shown only in edit mode.
            binding.titleBar.getRightImageButton().setVisibility(mType==TYPE_EDIT?View.VISIBLE:View.GONE);
            Log.d("EditAddress","getRightImageButton1="+binding.titleBar.getRightImageButton());
            if (mType == TYPE_EDIT) {
                binding.titleBar.getCenterTextView().setText(getString(R.string.edit_address_title));
                mEditId = intent.getIntExtra(EDIT_ID, 0);
                viewModel.requestAddressDetail(TAG_DETAIL_ADDRESS, mEditId);
            } else {
                // In add mode the default box starts checked only when the caller says there is no
                // default address yet.
                hasDefault = intent.getBooleanExtra(DEFAULT, false);
                binding.titleBar.getCenterTextView().setText(getString(R.string.add_address_title));

                binding.defaultCheckBox.setChecked(!hasDefault);
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops any fix still running when the screen is no longer visible.
        stopLocation();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterLocation();
        stopLocation();
    }

    private void updateView(AddressDetailResponse addressDetail) {
        // A null detail leaves the fields as they are.
        if(addressDetail==null){
            return;
        }
        binding.nameEdit.setText(addressDetail.getUserName());
        binding.phoneEdit.setText(addressDetail.getPhone());
        // The commas are removed so the text matches the format the area selector writes.
        binding.areaText.setText(addressDetail.getAreaInfo().replace(",", ""));
        binding.detailEdit.setText(addressDetail.getDetailInfo());
        binding.defaultCheckBox.setChecked(addressDetail.getIsMain() == 1);
    }

    @Override
    public void onResponseSuccess(int viewTag, Object body) {
        // Runs for every tag, including the detail reply, before the reply is dispatched.
        binding.saveButton.setEnabled(true);
        switch (viewTag) {
            case TAG_ADD_ADDRESS:
            case TAG_EDIT_ADDRESS:
            case TAG_DEL_ADDRESS:
                Log.d("EditAddress","TAG_ADD_ADDRESS");
                // A delete shows the delete message, while add and edit both show
                // modify_address_tip, and then the screen closes.
                ToastUtils.showWarningShort(getString(viewTag == TAG_DEL_ADDRESS?R.string.delete_address_success:R.string.modify_address_tip));
                finish();
                break;
            case TAG_DETAIL_ADDRESS:
                // An empty detail body is ignored, so the fields keep their current values.
                if (ObjectUtils.isNotEmpty(body)) {
                    updateView((AddressDetailResponse) body);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseFailure(int viewTag, Object message) {
        binding.saveButton.setEnabled(true);
        // The message is cast to String; a null message shows an empty toast.
        ToastUtils.showWarningShort(message == null ? "" : (String) message);
    }

    private final AMapLocationListener mMapLocationListener = location -> {
        if(location!=null){
            if (location.getErrorCode() == 0) {
                // Province, city and district are joined into the same separator-free form the
                // selector produces.
                String city = location.getProvince() + location.getCity() + location.getDistrict();
                if (!TextUtils.isEmpty(city)) {
                    binding.areaText.setText(city);
                } else {
                    ToastUtils.showWarningShort(getString(R.string.address_ok));
                }
            } else {
                ToastUtils.showWarningShort(getString(R.string.address_ok));
            }
            // Stopped after any non-null result, whether it succeeded or failed, so each press of
            // the button gives at most one fix.
            stopLocation();
        }
    };
}
