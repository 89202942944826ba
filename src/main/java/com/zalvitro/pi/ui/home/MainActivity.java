/*
 * MainActivity hosts five fragment pages in a pager that cannot be swiped and is driven by a
 * bottom navigation bar. It holds back most startup work until the user has agreed to the privacy
 * terms (UserSession.getUserAgree). initData builds the tab bar, builds the fragments only if
 * agreement already exists, and otherwise shows an agreement popup whose agree handler does the
 * same work. Results come back through onResponseSuccess by request code 0, 1 or 2, and EventBus
 * subscribers react to login, resume, reconnect, message and page events. One promotional overlay
 * per page is shown through initPoupView and startViewByConfig, and it stays hidden while an
 * update prompt is pending.
 */
package com.zalvitro.pi.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.community.BuyCarIconData;
import com.zalvitro.pi.model.event.CityEvent;
import com.zalvitro.pi.model.event.GoToMessageOrLoginEvent;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.MessageEvent;
import com.zalvitro.pi.model.event.PrivacyAgreeEvent;
import com.zalvitro.pi.model.event.ReconnectMqttEvent;
import com.zalvitro.pi.model.event.ResumeEvent;
import com.zalvitro.pi.model.event.ShowRealNameDialogEvent;
import com.zalvitro.pi.model.vehicle.ModulePopupResponse;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.message.MessageFragment;
import com.zalvitro.pi.ui.my.MyFragment;
import com.zalvitro.pi.ui.pi.CarFragment;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;
import com.zalvitro.pi.ui.shopping.shoppingmall.ShoppingMallFragment;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.PopupManager;
import com.zalvitro.pi.views.BottomActRound;
import com.zalvitro.pi.views.BottomTab;
import com.zalvitro.pi.views.BottomTabRound;
import com.zalvitro.pi.views.FragmentTabAdapter;
import com.zalvitro.pi.views.popup.AgreePopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.UpdateVersionPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.PageStatistics;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.InfoDialog;
import unnamed.ActivityMainBinding;
import unnamed.UserSession;

/** 主功能界面 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements ResponseCallback {

    /**
     * Filled lazily from YunduApplication in registerLocation; start, stop and unregister all
     * return early while it is null.
     */
    protected LocationService locationService;

    /**
     * Holds the real-name dialog while it exists; its dismiss listener clears the field, so at
     * most one such dialog is open at a time.
     */
    private InfoDialog loginSuccessDialog;

    /**
     * Page index in mFragments order (0 to 4). It is written to the saved state and read back in
     * onRestoreInstanceState.
     */
    private int mLastFragment;
    /** 主界面fragment */
    private List<Fragment> mFragments;
    /** 底部导航 */
    private NavigationController mNavigationController;
    /**
     * Time of the last back press that showed the exit warning. Starting at 0 makes the first
     * press always fall outside the 2000 ms window.
     */
    private long mLastReqExitTime = 0L;
    /**
     * Built once and then reused, so its version name, force flag and text stay as SPUtils held
     * them when it was first created.
     */
    private UpdateVersionPopup updateVersionPopup;
    /** 用于底部消息提醒 */
    BottomTab mMessageTab;
    /**
     * Last non-null result for request code 0; the same object is also reposted on EventBus.
     */
    public SceneResponse mSceneResponse = null;
    private AgreePopup agreePopup;
    private NormalPopup agreeCancelPopup;
    /**
     * Set by choice 3 in the update popup. It lives only as long as this instance and both hides
     * the update popup and lets initPoupView go ahead.
     */
    private boolean isSkip;
    /** 延迟重连MQTT */
    private final Runnable mReconnectMqttRunnable = () -> {
        // Posted on binding.scrollPage after 5 s or 10 s. onDestroy removes any pending posts
        // before MQTT is disconnected.
        if (viewModel != null) {
            viewModel.connectMqtt();
        }
    };

    /**
     * initBottomTab uses the image-based first tab only when both drawables are non-null and the
     * "activity_url_show" preference equals 1; otherwise it uses the resource icons.
     */
    Drawable recommendIcon_n;
    Drawable recommendIcon_p;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Returns 2 unless called for a new intent, where the integer extra "p" overrides it. A bundle
     * with p=3, as onGoToMessageOrLoginEvent sends, selects index 3 when it arrives through
     * onNewIntent. On first launch, initData passes false, so any "p" extra is ignored.
     */
    private int getPageIndex(boolean isOnNewIntent) {
        int index = 2; //默认显示爱车
        if (isOnNewIntent) {
            Intent intent = getIntent();
            if (intent != null) {
                index = intent.getIntExtra("p", 2);
            }
        }
        return index;
    }

    @Override
    public void initData() {
        // The activity reference and listener are bound before any request, so that responses
        // reach onResponseSuccess.
        viewModel.activityRef.set(this);
        //注册ui监听
        viewModel.bindListener(this);
        //注册定位
        registerLocation();
        // Must run before initFragments, which calls mNavigationController.setSelect.
        initBottomTab();
        if (UserSession.getUserAgree()) {
            initFragments(false);
        }
        // MQTT connects whether or not the user has agreed; only the popup-config and icon
        // requests wait for agreement.
        viewModel.connectMqtt();
        if(UserSession.getUserAgree()) {
            //获取首次弹窗配置
            viewModel.requestModulePopupConfig(1);
            //请求立即购车按钮图片
            viewModel.reqBuyCarIconData(2);
        }
        if(UserSession.iamLoggedIn()){
            viewModel.requestGetSetting(0);
        }
        if(!UserSession.getUserAgree()){
            // Delayed 500 ms on the pager's handler. onWindowFocusChanged may also call
            // showAgreePopup, and its isShowing check stops a second popup from opening.
            binding.scrollPage.postDelayed(() -> showAgreePopup(),500);
        }
    }

    /**
     * Does nothing while a dialog already exists. The list is used only when the dialog is
     * created, so a second call with different text is ignored until the first dialog is
     * dismissed.
     */
    public void showRealNameDialog(List<String> stringList) {
        if (loginSuccessDialog == null) {
            loginSuccessDialog = new InfoDialog(this, stringList);
            loginSuccessDialog.show();
            loginSuccessDialog.setOnDismissListener(dialogInterface -> loginSuccessDialog = null);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onBackPressed() {
        // While binding.activityLayout is visible, back only hides it and stores 1 under a key per user id. The
        // press is consumed and does not count toward exiting.
        if (binding.activityLayout.getVisibility() == View.VISIBLE) {
            SPUtils.getInstance().put("activity_url_show_local"+UserSession.getUserId(), 1);
            binding.activityLayout.setVisibility(View.GONE);
            return;
        }
        // The first press warns; a second press within 2000 ms of it exits. Presses at t=0 and
        // t=1500 ms exit, while presses at t=0 and t=2500 ms only warn again, and the second press
        // restarts the window.
        if (System.currentTimeMillis() - mLastReqExitTime > 2000L) {
            mLastReqExitTime = System.currentTimeMillis();
            ToastUtils.showWarningShort(R.string.onekeytologin);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        // Removed first, so a reconnect that was posted earlier cannot run after disconnectMqtt
        // below.
        binding.scrollPage.removeCallbacks(mReconnectMqttRunnable);
        super.onDestroy();
        if (viewModel != null) {
            viewModel.disconnectMqtt();
        }
        me.goldze.mvvmhabit.utils.ImageUtils.deleteFile();
        // The listener is unregistered and location is stopped, so no further fixes reach this
        // finished activity.
        unregisterLocation();
        stopLocation();
        // Both agreement popups and the real-name dialog are dismissed and their fields cleared.
        recycleAgreePopup();
        hideRealNameDialog();
    }



    /**
     * 初始化底部导航
     */
    final void initBottomTab() {
        PageNavigationView.CustomBuilder builder = binding.navigationView.custom();
        BaseTabItem item = null;
        // Chooses the first tab: image drawables when the flag and both drawables are present,
        // resource icons otherwise.
        if(SPUtils.getInstance().getInt("activity_url_show",0)==1 && recommendIcon_n!=null && recommendIcon_p!=null){
            item = newActItem(recommendIcon_n, recommendIcon_p);
        }else{
            item = newItem(R.mipmap.ic_recommend_p, R.mipmap.ic_recommend_n, getString(R.string.main_shopping));
        }
        // Tabs are added in pager order; after setupWithViewPager, tab i selects pager page i in
        // the mFragments list built by initFragments.
        mNavigationController = builder
                .addItem(item)
                .addItem(newItem(R.mipmap.ic_nearby_p, R.mipmap.ic_nearby_n, getString(R.string.main_community)))
                .addItem(newItem(R.mipmap.ic_mycar_p, R.mipmap.ic_mycar_n, getString(R.string.main_visit_pi)))
                .addItem(newItemWithMessage(R.mipmap.ic_message_d, R.mipmap.ic_message, getString(R.string.main_message)))
                .addItem(newItem(R.mipmap.ic_user_p, R.mipmap.ic_user_n, getString(R.string.main_my)))
                .build();

        mNavigationController.setupWithViewPager(binding.scrollPage);
        mNavigationController.addTabItemSelectedListener(new BottomTabListener(this));
    }

    /**
     * 初始化主界面fragment
     */
    private void initFragments(boolean isOnNewIntent) {
        // The list is reused and a new adapter is set on each call, so onNewIntent rebuilds all
        // five fragments from scratch.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        } else {
            mFragments.clear();
        }
        // Chooses the starting page: 2 by default, or the new intent's "p" extra when called from
        // onNewIntent.
        mLastFragment = getPageIndex(isOnNewIntent);
        Log.d("MainActivity", "initFragments mLastFragment=" + mLastFragment);
        mFragments.add(new ExploreFragment());
        mFragments.add(new ShoppingMallFragment());
        mFragments.add(new CarFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new MyFragment());
        binding.scrollPage.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), mFragments));
        binding.scrollPage.setCurrentItem(mLastFragment);
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        binding.scrollPage.setNoScroll(true);
        // A limit of 5 is more than the four other pages, so every fragment stays attached once it
        // has been created.
        binding.scrollPage.setOffscreenPageLimit(5);
        binding.scrollPage.setOnPageChangeListener(new MainPageChangeListener(this));
        // Moves the tab highlight to the same index the pager was set to.
        mNavigationController.setSelect(mLastFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getPageIndex(true) reads the new "p" extra.
        setIntent(intent);
        // Any exception is printed and swallowed; if initFragments throws, the settings request
        // and the reconnect post are skipped.
        try {
            initFragments(true);
            if (viewModel != null) {
                viewModel.requestGetSetting(0);
            }

            // Reconnects MQTT 10 s after each new intent.
            binding.scrollPage.postDelayed(mReconnectMqttRunnable, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The page index and the view model's tab and status text are saved so
        // onRestoreInstanceState can put them back.
        outState.putInt("mLastFragment", mLastFragment);
        if (viewModel != null) {
            outState.putInt("bindCarStatus", viewModel.tabIndex.get());
            outState.putString("bindCarTypeName", viewModel.statusText.get());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mLastFragment = savedInstanceState.getInt("mLastFragment");
        if (viewModel != null) {
            //先设为-1，保证数值发生变化以触发UI更新
            viewModel.tabIndex.set(-1);
            // Falls back to 1 when no "bindCarStatus" was saved.
            viewModel.tabIndex.set(savedInstanceState.getInt("bindCarStatus", 1));
            viewModel.statusText.set(savedInstanceState.getString("bindCarTypeName"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Only stops updates; the listener stays registered until onDestroy.
        stopLocation();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On each focus gain both popups check their conditions again; each one returns early if
        // it is not needed or is already showing.
        if (hasFocus) {
            showAgreePopup();
            showUpdateVersionPopup();
        }
    }

    /**
     * Dismisses and clears both agreement popups so new ones are built on the next show.
     */
    private void recycleAgreePopup() {
        if(agreePopup!=null){
            agreePopup.dismiss();
            agreePopup = null;
        }
        if(agreeCancelPopup!=null){
            agreeCancelPopup.dismiss();
            agreeCancelPopup = null;
        }
    }

    /**
     * Built once. Tapping outside or pressing back does not close it, and its button goes back to
     * the agreement popup.
     */
    private void showAgreeCancelPopup(){
        if(agreeCancelPopup==null){
            agreeCancelPopup = new NormalPopup(this,null, BaseApplication.getInstance().getString(R.string.agree_dialog_content_cancel),true, 0,0);
            agreeCancelPopup.setContentGravity(Gravity.LEFT);
            agreeCancelPopup.setSureButtonText(R.string.agree_cancel);
            // showAgreePopup dismisses this popup before showing the agreement popup again.
            agreeCancelPopup.setClick(which -> {
                showAgreePopup();
            });
            agreeCancelPopup.setOutSideDismiss(false);
            agreeCancelPopup.setBackPressEnable(false);
        }
        if(agreeCancelPopup.isShowing()){
            return;
        }
        agreeCancelPopup.showPopupWindow();
    }

    /**
     * Does nothing once the user has agreed. Otherwise it closes the cancel popup and shows the
     * single agreement popup.
     */
    private void showAgreePopup(){
        if(UserSession.getUserAgree()){
            return;
        }
        if(agreeCancelPopup!=null && agreeCancelPopup.isShowing()){
            agreeCancelPopup.dismiss();
        }
        if(agreePopup==null){
            agreePopup = new AgreePopup(this);
            // On agree, the work that initData skipped is done now: fragments, version check,
            // popup config and buy-car icon, followed by push setup.
            agreePopup.setOnAgreeListener(v -> {
                EventBus.getDefault().post(new PrivacyAgreeEvent());
                initFragments(false);
                viewModel.getNewVersion();
                //获取首次弹窗配置
                viewModel.requestModulePopupConfig(1);
                //请求立即购车按钮图片
                viewModel.reqBuyCarIconData(2);
                // Push setup runs only after agreement; it is not called anywhere else in this
                // class.
                JPushInterface.init(getApplicationContext());
                JPushInterface.setDebugMode(true); //开启调试模式
            });
            // Declining closes the activity.
            agreePopup.setOnCancelListener(v -> {
                MainActivity.this.finish();
            });
        }
        if(agreePopup.isShowing()){
            return;
        }
        agreePopup.showPopupWindow();
    }

    /**
     * Shows only when all checks pass: the user has agreed, "sp_is_new_version" is non-zero,
     * isSkip is false, and this version name has not been marked as skipped.
     */
    private void showUpdateVersionPopup() {
        if(!UserSession.getUserAgree()){
            return;
        }
        if(SPUtils.getInstance().getInt("sp_is_new_version", 0)==0){
            return;
        }
        if(isSkip){
            return;
        }
        String versionName = SPUtils.getInstance().getString("sp_version_name");
        // The skip key includes the version name; for version "3.2" it is "sp_skip_click3.2", so
        // skipping one version does not hide a later one.
        if(SPUtils.getInstance().getBoolean("sp_skip_click"+versionName, false)){
            return;
        }
        if(updateVersionPopup==null){
            updateVersionPopup = new UpdateVersionPopup(versionName, SPUtils.getInstance().getInt("sp_is_force_version"), SPUtils.getInstance().getString("sp_new_version_content"));
            // Choice 1 opens the store page and leaves the popup open. Choice 2 skips this version
            // permanently, and choice 3 skips for this instance only. Both skips post a
            // ResumeEvent for the current page, so onResumeEvent can now show that page's
            // promotion.
            updateVersionPopup.setClick(which -> {
                if(which==1){
                    //前往应用商店更新
                    try{
                        // If startActivity throws, for example because nothing handles the market:
                        // URI, the catch opens the web address instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.zalvitro.pi"));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://app.mi.com/detail/163525?ref=search"));
                        startActivity(intent);
                    }
                }
                else if(which==2){
                    //跳过不在提示
                    SPUtils.getInstance().put("sp_skip_click"+versionName, true);
                    EventBus.getDefault().post(new ResumeEvent(binding.scrollPage.getCurrentItem() ));
                    updateVersionPopup.dismiss();
                }
                else if(which==3){
                    isSkip = true;
                    EventBus.getDefault().post(new ResumeEvent(binding.scrollPage.getCurrentItem() ));
                    updateVersionPopup.dismiss();
                }
            });
        }
        if(updateVersionPopup.isShowing()){
            return;
        }
        updateVersionPopup.showPopupWindow();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PrivacyAgree(PrivacyAgreeEvent event) {
        if(viewModel!=null) {
            viewModel.getNewVersion();
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        // Code 0 carries a SceneResponse, which is posted on EventBus as an event of its own type.
        if(requestCode==0){
            if(response==null){
                return;
            }
            mSceneResponse = (SceneResponse) response;
            if(mSceneResponse==null){
                return;
            }
            EventBus.getDefault().post(mSceneResponse);
        }
        else if(requestCode==1){
            //根据相应配置展示弹窗
            if(response==null){
                return;
            }
            initPoupView(binding.scrollPage.getCurrentItem());
        }
        else if(requestCode==2) {
            if(response==null){
                return;
            }
            //初始化立即购车按钮
            BuyCarIconData buyCarIconData = (BuyCarIconData) response;
            Glide.with(this).load(buyCarIconData.getBuyCarIcon().getImgUrl()).into(new RecommendNormalIconTarget(this, buyCarIconData));
            Glide.with(this).load(buyCarIconData.getBuyCarIcon().getBgImg()).into(new RecommendPressedIconTarget(this,buyCarIconData));
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object response) {

    }

    /**
     * Dismisses and clears the dialog so the next showRealNameDialog call creates a new one.
     */
    public void hideRealNameDialog() {
        if(loginSuccessDialog!=null){
            loginSuccessDialog.dismiss();
            loginSuccessDialog = null;
        }
    }

    //*******************************************弹框配置********************************************/
    private ModulePopupResponse.Module curModule;
    /**
     * Tries to show the promotion for pager page index. Page order 0 to 4 matches discover, goods,
     * car, message and centre modules; any other index shows nothing.
     */
    private void initPoupView(int index) {
        if(!UserSession.getUserAgree()){
            return;
        }
        // The update prompt comes first: the promotion is held back under the same conditions that
        // let showUpdateVersionPopup appear.
        if(SPUtils.getInstance().getInt("sp_is_new_version", 0)==1 && !SPUtils.getInstance().getBoolean("sp_skip_click"+SPUtils.getInstance().getString("sp_version_name"), false) && !isSkip){
            return;
        }
        if(PopupManager.getModulePopupConfig()==null){
            return;
        }
        // Hides any current overlay before deciding, so switching pages replaces or removes the
        // promotion.
        binding.activityLayout.setVisibility(View.GONE);
        switch (index){
            case 0:
                if(PopupManager.showDiscoverPop()){
                    ModulePopupResponse.Module module = PopupManager.getModulePopupConfig().discoverModule;
                    // Each case stamps the shared config module with the current login state and
                    // its page index before showing it.
                    module.loginTag = UserSession.iamLoggedIn() ? 1 : 0;
                    module.moduleTag = 0;
                    startViewByConfig(module);
                }
                break;
            case 1:
                if(PopupManager.showGoodsPop()){
                    ModulePopupResponse.Module module = PopupManager.getModulePopupConfig().goodsModule;
                    module.loginTag = UserSession.iamLoggedIn() ? 1 : 0;
                    module.moduleTag = 1;
                    startViewByConfig(module);
                }
                break;
            case 2:
                if(PopupManager.showIcarPop()){
                    ModulePopupResponse.Module module = PopupManager.getModulePopupConfig().iCarModule;
                    module.loginTag = UserSession.iamLoggedIn() ? 1 : 0;
                    module.moduleTag = 2;
                    startViewByConfig(module);
                }
                break;
            case 3:
                if(PopupManager.showImsgPop()){
                    ModulePopupResponse.Module module = PopupManager.getModulePopupConfig().iMsgModule;
                    module.loginTag = UserSession.iamLoggedIn() ? 1 : 0;
                    module.moduleTag = 3;
                    startViewByConfig(module);
                }
                break;
            case 4:
                if(PopupManager.showIcenterPop()){
                    ModulePopupResponse.Module module = PopupManager.getModulePopupConfig().iCenterModule;
                    module.loginTag = UserSession.iamLoggedIn() ? 1 : 0;
                    module.moduleTag = 4;
                    startViewByConfig(module);
                }
                break;
        }
    }


    /**
     * Shows module in binding.activityLayout and records a copy of it in curModule for a deferred
     * report.
     */
    private void startViewByConfig(ModulePopupResponse.Module module) {
        if(module==null){
            return;
        }
        Log.d("MainActivity","startViewByConfig module="+module + " curModule="+curModule);
        // A module shown while logged out (loginTag 0) that needs login (loginStatus 1) and was
        // not closed is reported once the next module is shown while logged in.
        if(curModule!=null && curModule.loginTag==0 && module.loginTag==1 && curModule.loginStatus==1){
            //登录前未上报的弹框，在登录后立即上报
            PopupManager.showPopFinish(curModule);
            curModule = null;
        }
        // Only the three tag fields are copied, so later changes to the shared config module do
        // not affect curModule.
        curModule = new ModulePopupResponse.Module();
        curModule.moduleTag = module.moduleTag;
        curModule.loginTag = module.loginTag;
        curModule.loginStatus = module.loginStatus;
        // The ".gif" check is case-sensitive; a URL ending in ".GIF" goes through the drawable
        // path. imgUrl must be non-null here.
        if(module.imgUrl.endsWith(".gif")){
            Log.d("MainActivity","startViewByConfig gif imgUrl="+module.imgUrl);
            //加载gif
            Glide.with(this).asGif().load(module.imgUrl).listener(new GifLoadListener(this, module)).into(binding.popupImage);
        }
        else{
            Log.d("MainActivity","startViewByConfig image imgUrl="+module.imgUrl);
            Glide.with(this).asDrawable().load(module.imgUrl).listener(new ImageLoadListener(this, module)).into(binding.popupImage);
        }
        // The layout becomes visible at once, before Glide has finished loading.
        binding.activityLayout.setVisibility(View.VISIBLE);
        // Closing reports the module as seen, hides binding.activityLayout and clears curModule, so no later
        // report is made for it.
        binding.closeImage.setOnClickListener(v -> {
            PopupManager.showPopFinish(module);
            binding.activityLayout.setVisibility(View.GONE);
            curModule = null;
        });
    }

    /**
     * Handles a tap on the promotion image by opening its target and reporting the module as read.
     */
    final void performImageClick(ModulePopupResponse.Module module) {
        Log.d("MainActivity", "ivPopupShow click="+module);
        // With an empty link, nothing happens: the overlay stays and no report is made.
        if(TextUtils.isEmpty(module.linkUrl)){
            return;
        }
        // Logged-out users on a login-only module go to login; the overlay stays and no report is
        // made.
        if(!UserSession.iamLoggedIn()){
            if(module.loginStatus==1) { //必须登录才可访问
                LoginUtils.loginWithFinishToCurrent();
                return;
            }
        }
        Log.d("MainActivity", "ivPopupShow resType="+module.resType);

        // resType 1 to 4 open a page. Any other value only reports the module and hides binding.activityLayout.
        if(module.resType==3){
            //跳转资讯详情
            Bundle bundle = new Bundle();
            bundle.putString("id", module.linkUrl);
            startActivity(YudoDayActivity.class, bundle);
        }
        else if(module.resType==1){
            //跳转商品详情
            Bundle bundle = new Bundle();
            // linkUrl must hold a decimal number here; otherwise Long.parseLong throws
            // NumberFormatException.
            bundle.putLong("goods_id", Long.parseLong(module.linkUrl));
            startActivity(GoodsDetailActivity.class, bundle);
        }
        else if(module.resType==2){
            //跳转链接
            Bundle bundle = new Bundle();
            bundle.putString("web_url", module.linkUrl);
            bundle.putInt("web_type", module.linkType);
            bundle.putLong("web_seriesId", module.seriesId);
            startActivity(WebActivity.class, bundle);

            //埋点
            if (module.linkUrl.contains("carActivity")) {
                PageStatistics.PageEvent event = new PageStatistics.PageEvent("2", 0L, "");
                EventBus.getDefault().post(event);
            }
        }
        else if(module.resType==4){
            //跳转话题详情
            Bundle bundle = new Bundle();
            bundle.putString("id", module.linkUrl);
            startActivity(TopicDetailActivity.class, bundle);
        }
        //上报已阅
        PopupManager.showPopFinish(module);
        // Hides the overlay after the report, whichever resType was used.
        binding.activityLayout.setVisibility(View.GONE);
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeEvent(ResumeEvent event) {
        Log.d("MainActivity", "ResumeEvent page=" + event.page);
        // Shows the promotion for the page named in the event; the update popup posts this after
        // either skip choice.
        initPoupView(event.page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectMqtt(ReconnectMqttEvent event){
        // Each event adds another pending reconnect; posts are only removed in onDestroy.
        binding.scrollPage.postDelayed(mReconnectMqttRunnable, 5000); //5秒后尝试重连
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event){
        if(viewModel!=null) {
            // After login the settings are requested again and MQTT reconnects 10 s later.
            viewModel.requestGetSetting(0);
        }
        binding.scrollPage.postDelayed(mReconnectMqttRunnable, 10000); //10秒后尝试重连
    }

    //页面统计上报
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecievePageEvent(PageStatistics.PageEvent event) {
        Log.d("CountPage", "onRecievePageEvent id=" + event.pageId + " time=" + event.time);
        // Uploads the page id, time and extra together with the device model from Build.MODEL.
        viewModel.uploadRecord("0", event.pageId, event.time, Build.MODEL, event.extra, "0");
    }


    /**
     * Stores the tab in mMessageTab so onReceiveMsg can set its message state; calling it again
     * replaces the stored tab.
     */
    private BaseTabItem newItemWithMessage(int drawable, int checkedDrawable, String text) {
        mMessageTab = new BottomTab(this);
        mMessageTab.initialize(drawable, checkedDrawable, text);
        mMessageTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.main_bottom_nav_text_color_default));
        mMessageTab.setTextCheckedColor(getResources().getColor(R.color.main_bottom_nav_text_color_checked));
        mMessageTab.setMessageNumber(-1);
        mMessageTab.setType(true);
        mMessageTab.setClick(LoginUtils::loginWithFinishToCurrent);
        return mMessageTab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToMessageOrLoginEvent(GoToMessageOrLoginEvent event){
        // Logged-in users get this activity started with p=3, the message page index; others go to
        // login.
        if(UserSession.iamLoggedIn()){
            Bundle bundle = new Bundle();
            bundle.putInt("p", 3);
            startActivity(MainActivity.class, bundle);
        }else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MessageEvent event) {
        if (event != null) {
            // Tag 2 sets the message mark, tag 3 clears it, and every other tag is ignored.
            switch (event.tag) {
                case 1:
                    break;
                case 2:
                    mMessageTab.setHasMessage(true);
                    break;
                case 3:
                    mMessageTab.setHasMessage(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a plain tab with both icons, a label and the default and checked text colours.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        BottomTab bottomTab = new BottomTab(this);
        bottomTab.initialize(drawable, checkedDrawable, text);
        bottomTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.main_bottom_nav_text_color_default));
        bottomTab.setTextCheckedColor(getResources().getColor(R.color.main_bottom_nav_text_color_checked));
        return bottomTab;
    }

    /**
     * Same as the three-argument newItem, with an extra pressed drawable.
     */
    private BaseTabItem newItem(int normaldrawable, int checkedDrawable, int pressedDrawable, String text) {
        BottomTab bottomTab = new BottomTab(this);
        bottomTab.initialize(normaldrawable, checkedDrawable, pressedDrawable, text);
        bottomTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.main_bottom_nav_text_color_default));
        bottomTab.setTextCheckedColor(getResources().getColor(R.color.main_bottom_nav_text_color_checked));
        return bottomTab;
    }

    //新建立即购车按钮
    private BaseTabItem newActItem(Drawable fg,Drawable bg) {
        // Builds the image-only first tab from a foreground and a background drawable.
        BottomActRound bottomActRound = new BottomActRound(this);
        bottomActRound.initialize(fg, bg);
        return bottomActRound;
    }

    //使用资源图片新建立即购车按钮
    private BaseTabItem newActItem(int fg, int bg) {
        // Same as the drawable version but uses resource ids.
        BottomActRound bottomActRound = new BottomActRound(this);
        bottomActRound.initialize(fg, bg);
        return bottomActRound;
    }

    private BaseTabItem newRoundItem() {
        // Builds a round tab with the same icon for both states and an empty label.
        BottomTabRound bottomTabRound = new BottomTabRound(this);
        bottomTabRound.initialize(R.mipmap.ic_buy_car_activity, R.mipmap.ic_buy_car_activity, "");
        bottomTabRound.setTextDefaultColor(ContextCompat.getColor(this, R.color.main_bottom_nav_text_color_default));
        bottomTabRound.setTextCheckedColor(getResources().getColor(R.color.main_bottom_nav_text_color_checked));
        return bottomTabRound;
    }

    //********************************************立即购车按钮********************************************/
    final boolean isInTouchArea(ImageView iv, Drawable recommendIcon_n, float x, float y) {
        final int top = (iv.getHeight() - recommendIcon_n.getIntrinsicHeight()) / 2;
        final int bottom = (top + recommendIcon_n.getIntrinsicHeight());

        final int left = (iv.getWidth() - recommendIcon_n.getIntrinsicWidth()) / 2;
        final int right = (left + recommendIcon_n.getIntrinsicWidth());

        return x > left && x < right && y > top && y < bottom;
    }



    //********************************************定位********************************************/
    /**
     * 高德定位监听
     */
    private final AMapLocationListener mMapLocationListener = location -> {
        // A null location is ignored and updates keep running. Any non-null result stops location,
        // and an error result stores nothing, so each start yields at most one stored fix.
        if (null != location) {
            if (location.getErrorCode() == 0) {
                String locationCity = location.getCity();
                Log.d("AMapLocation", "" + location);
                SPUtils.getInstance().put("locationProvince", location.getProvince());
                SPUtils.getInstance().put("locationCity", locationCity);
                // Province, city and district are joined with no separator.
                SPUtils.getInstance().put("districtAddress", location.getProvince() + location.getCity() + location.getDistrict());
                SPUtils.getInstance().put("currentAddress", location.getAddress());
                // Latitude and longitude are stored as strings under "currentLat" and
                // "currentLnt".
                SPUtils.getInstance().put("currentLat", String.valueOf(location.getLatitude()));
                SPUtils.getInstance().put("currentLnt", String.valueOf(location.getLongitude()));
                //发送到订阅者
                EventBus.getDefault().post(new CityEvent(locationCity));
            }
            stopLocation();
        }
    };

    /**
     * 开始定位
     */
    protected void startLocation() {
        // Checks the update popup and the current page's promotion again before starting location.
        showUpdateVersionPopup();
        initPoupView(binding.scrollPage.getCurrentItem());
        if (null == locationService) {
            return;
        }
        locationService.start();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (null == locationService) {
            return;
        }
        locationService.stop();
    }

    /**
     * 注册定位
     */
    protected void registerLocation() {
        if (null == locationService) {
            locationService = YunduApplication.getLocationService();
        }
        // The default client options are reapplied on each registration before the listener is
        // added.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mMapLocationListener);
    }

    protected void unregisterLocation() {
        if (null == locationService) {
            return;
        }
        locationService.unregisterListener(mMapLocationListener);
    }



    //********************************************实名认证********************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowRealNameDialogEvent(ShowRealNameDialogEvent logoutEvent) {
        // Shows the event's tips list through showRealNameDialog, which ignores it if a dialog is
        // already open.
        showRealNameDialog(logoutEvent.getTipsContent());
    }
}
