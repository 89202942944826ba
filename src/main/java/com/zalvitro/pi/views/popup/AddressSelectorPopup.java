/*
 * Lets the user pick a region one level at a time, in a bottom sheet three quarters of the screen
 * tall, with one tab per level above a RecyclerView list. Data comes from the response passed in,
 * or from the bundled address1.json asset when that response is null or empty. A tap on a row goes
 * through AddressAdapter to the selection lambda built in dealWithAddressSelector. The lambda
 * records the choice in selectedItems and then either shows the next level's rows or hands
 * selectedItems to the OnAddressSelectedListener and dismisses. After that the adapter writes the
 * chosen name into the current tab and appends a new tab while levels remain.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.addressselector.AddressItemSelectListener;
import com.zalvitro.pi.views.addressselector.AddressSelectorResponse;
import com.zalvitro.pi.views.addressselector.ItemAddressBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class AddressSelectorPopup extends BasePopupWindow {


    /**
     * Number of levels to pick. The selection logic ends after two levels when this is 2 and
     * otherwise goes on to a third. The constructor overwrites this default before bindEvent reads
     * it in initSelectedData.
     */
    private int levelCount = 3;

    /**
     * Data supplied by the caller. When it is null or empty, bindEvent falls back to the asset
     * file. The first-level branch of the selection lambda also reads it for its early-finish
     * test.
     */
    AddressSelectorResponse addressResponse;

    /**
     * One slot per level, filled by index as the user picks. Slots that are never picked keep a
     * placeholder with code 0 and an empty name.
     */
    ArrayList<ItemAddressBean> selectedItems;

    RecyclerView addressRecyclerView;
    TabLayout tabLayout;

    /**
     * Each is set to the clicked row plus three, capped at the last row index: row 10 of 34 rows
     * gives 13, and row 32 gives 33.
     */
    int provinceScrollPosition, cityScrollPosition;
    //=================== 地区数据 ===================
    List<AddressSelectorResponse.CityBean> cities;
    /**
     * Children of the chosen second-level entry, set when a second-level row is clicked.
     */
    List<AddressSelectorResponse.AreaBean> areas;
    //=================== 地区数据 ===================
    private AddressAdapter addressAdapter;

    /**
     * Index of the tab, and so of the level, that row clicks apply to. It starts at 0 and reaches
     * the selection lambda as its tab argument.
     */
    int tabIndex;

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    private OnAddressSelectedListener onAddressSelectedListener;

    public AddressSelectorPopup(Context context, int levelCount, AddressSelectorResponse addressResponse) {
        super(context);
        setContentView(onCreateContentView());

        this.levelCount=levelCount;
        this.addressResponse=addressResponse;

        setBackgroundColor(Color.parseColor("#80000000"));
        // Three quarters of the screen height; a 1600 px screen gives 1200 px.
        setHeight(ScreenUtils.getScreenHeight() * 3 / 4);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);

        bindEvent(context);
    }

    private void bindEvent(Context context) {
        // Runs first so that selectedItems holds its levelCount slots before any click writes into
        // it.
        initSelectedData();

        addressRecyclerView=findViewById(R.id.address_select_rv);
        tabLayout=findViewById(R.id.address_select_tab);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(context));


        try {

            // The caller's list is used when it has at least one entry; otherwise the bundled
            // asset is parsed with Gson.
            if (addressResponse != null && addressResponse.getDatas() != null && addressResponse.getDatas().size() > 0) {
                dealWithAddressSelector(addressResponse.getDatas());
            } else {
                Gson gson = new Gson();

                AddressSelectorResponse response;
                // try-with-resources closes the reader even when parsing throws.
                try (InputStreamReader reader = new InputStreamReader(BaseApplication.getInstance().getAssets().open("address1.json"))) {
                    response = gson.fromJson(reader, AddressSelectorResponse.class);
                }
                // When the asset has no entries, the method returns here and the popup stays open
                // without tabs or rows.
                if (response == null || response.getDatas() == null || response.getDatas().size() <= 0) {
                    return;
                }
                dealWithAddressSelector(response.getDatas());
            }
        } catch (IOException iOException) {
            // If the asset cannot be opened or read, the stack trace is printed and the popup
            // closes.
            iOException.printStackTrace();
            dismiss();
        }
    }

    /**
     * With isOnly false, every tab gets the custom layout and is recolored: the first two tabs
     * dark and any later tab gray. With isOnly true, only the tab at tabIndex turns gray.
     */
    final void changeTabUnChooseColor(boolean isOnly) {
        if (!isOnly) {
            int tabCount = tabLayout.getTabCount();
            if (tabCount <= 0) return;

            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null) continue;
                // Tabs created by addTabLayout carry plain text only, so the custom layout is
                // attached on first use to give a text1 view to color.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_address_selector_tab);
                }

                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                if (i == 0) {
                    textView.setTextColor(Color.parseColor("#2E3851"));

                } else if (i == 1) {
                    textView.setTextColor(Color.parseColor("#2E3851"));

                } else {
                    textView.setTextColor(Color.parseColor("#878CA1"));
                }
            }
        } else {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            if (tab == null) return;
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.layout_address_selector_tab);
            }
            TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
            textView.setTextColor(Color.parseColor("#878CA1"));
        }

    }

    /**
     * Builds the first-level rows, adds the first prompt tab and shows the rows. It then installs
     * the click logic on the adapter and the tab listener on the TabLayout.
     */
    private void dealWithAddressSelector(List<AddressSelectorResponse.ProvinceBean> provinceBeans) {
        ArrayList<ItemAddressBean> itemAddressProvince = getItemAddressProvince(provinceBeans);

        addTabLayout();
        // Must run before the next statement, because setAddressData creates addressAdapter on its
        // first call.
        setAddressData(itemAddressProvince);


        addressAdapter.setOnItemSelectListener(
                (ItemAddressBean bean, int tab, int position, int count) -> {

                    // tab is the level of the clicked row and position is its index in the list
                    // shown. So position indexes provinceBeans at level 0 and cities at level 1.
                    switch (tab) {
                        case 0:
                            selectedItems.set(0, bean);
                            // The chosen entry's children are kept so that a second-level click
                            // can index into them.
                            cities = provinceBeans.get(position).getChildren();

                            // Applies only when the caller supplied data. If the chosen entry's
                            // name contains any of the four listed names, the pick ends after one
                            // level and the later slots keep their placeholders.
                            if(addressResponse != null && addressResponse.getDatas() != null && addressResponse.getDatas().size() > 0 && (addressResponse.getDatas().get(position).getName().contains("北京") || addressResponse.getDatas().get(position).getName().contains("上海") || addressResponse.getDatas().get(position).getName().contains("天津") || addressResponse.getDatas().get(position).getName().contains("重庆"))){
                                        if (null != onAddressSelectedListener) {
                                            onAddressSelectedListener.onItemSelect(selectedItems);
                                        }
                                        dismiss();
                                        return;
                                    }

                            // In two-level mode, the pick also ends after one level when the
                            // chosen entry's first child has no children of its own.
                            if(levelCount == 2 && (cities.get(0).getChildren() == null || cities.get(0).getChildren().size() <= 0)){
                                if (null != onAddressSelectedListener) {
                                    onAddressSelectedListener.onItemSelect(selectedItems);
                                }
                                dismiss();
                                return;
                            }

                            ArrayList<ItemAddressBean> itemAddressCity = getItemAddressCity(cities);
                            setAddressData(itemAddressCity);
                            // Worked example of the cap: with 20 rows, clicking row 18 gives
                            // min(21, 19) = 19.
                            provinceScrollPosition=Math.min(position + 3, count - 1);
                            break;
                        case 1:
                            selectedItems.set(1, bean);
                            areas = cities.get(position).getChildren();
                            // Two-level mode always ends at the second pick.
                            if (levelCount == 2) {
                                if (null != onAddressSelectedListener) {
                                    onAddressSelectedListener.onItemSelect(selectedItems);
                                }
                                dismiss();
                            } else {
                                ArrayList<ItemAddressBean> itemAddressAreas = getItemAddressArea(areas);
                                // getItemAddressArea returns null for an empty child list, so an
                                // entry with no third level ends the pick with two slots filled.
                                if(ObjectUtils.isEmpty(itemAddressAreas)){
                                    if (null != onAddressSelectedListener) {
                                        onAddressSelectedListener.onItemSelect(selectedItems);
                                    }
                                    dismiss();
                                    return;
                                }
                                setAddressData(itemAddressAreas);
                                cityScrollPosition=Math.min(position + 3, count - 1);
                            }
                            break;
                        case 2:
                            // A third-level pick always completes the selection.
                            selectedItems.set(2, bean);
                            if (null != onAddressSelectedListener) {
                                onAddressSelectedListener.onItemSelect(selectedItems);
                            }
                            dismiss();
                            break;
                    }
                });
        // The listener receives this popup and the first-level rows.
        tabSelectedListener=new AddressTabSelectedListener(this, itemAddressProvince);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Copies each entry's code and name into a new ItemAddressBean. For null or empty input it
     * returns null, not an empty list, and setAddressData then ignores that null.
     */
    final ArrayList<ItemAddressBean> getItemAddressArea(List<AddressSelectorResponse.AreaBean> areas) {
        if (ObjectUtils.isEmpty(areas)) return null;

        ArrayList<ItemAddressBean> itemAddressBeans=new ArrayList<>();
        for (int i=0; i < areas.size(); i++) {
            ItemAddressBean itemAddressBean=new ItemAddressBean();
            itemAddressBean.setAreaCode(areas.get(i).getCode());
            itemAddressBean.setAreaName(areas.get(i).getName());
            itemAddressBeans.add(itemAddressBean);
        }
        return itemAddressBeans;
    }

    /**
     * Performs the same code and name mapping for second-level entries, with the same null result
     * for empty input.
     */
    final ArrayList<ItemAddressBean> getItemAddressCity(List<AddressSelectorResponse.CityBean> beanRecord) {
        if (ObjectUtils.isEmpty(beanRecord)) return null;
        ArrayList<ItemAddressBean> itemAddressBeans=new ArrayList<>();

        for (int i=0, length=beanRecord.size(); i < length; i++) {
            ItemAddressBean itemAddressBean=new ItemAddressBean();
            itemAddressBean.setAreaCode(beanRecord.get(i).getCode());
            itemAddressBean.setAreaName(beanRecord.get(i).getName());
            itemAddressBeans.add(itemAddressBean);
        }
        return itemAddressBeans;
    }

    /**
     * Performs the same mapping for first-level entries; a null result means no rows are shown at
     * all.
     */
    private ArrayList<ItemAddressBean> getItemAddressProvince(List<AddressSelectorResponse.ProvinceBean> provinceBeans) {
        if (ObjectUtils.isEmpty(provinceBeans)) return null;
        ArrayList<ItemAddressBean> itemAddressBeans=new ArrayList<>();
        for (int i=0, length=provinceBeans.size(); i < length; i++) {
            ItemAddressBean itemAddressBean=new ItemAddressBean();
            itemAddressBean.setAreaCode(provinceBeans.get(i).getCode());
            itemAddressBean.setAreaName(provinceBeans.get(i).getName());
            itemAddressBeans.add(itemAddressBean);
        }
        return itemAddressBeans;
    }

    /**
     * Fills one placeholder per level; levelCount 3 gives three beans, each with code 0 and name
     * "".
     */
    private void initSelectedData() {
        selectedItems=new ArrayList<>();
        for (int i=0; i < levelCount; i++) {
            ItemAddressBean itemAddressBean=new ItemAddressBean();
            itemAddressBean.setAreaCode(0);
            itemAddressBean.setAreaName("");
            selectedItems.add(itemAddressBean);
        }
    }

    public void addTabLayout() {
        // The true argument selects the new tab, so selection moves to this newest tab.
        tabLayout.addTab(tabLayout.newTab().setText(BaseApplication.getInstance().getResources().getString(R.string.address_selector_prompt)), true);
    }

    /**
     * Writes the picked name into the custom view of the tab at tabIndex, then recolors every tab.
     */
    public void changeTabTextView(String requiredData) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.layout_address_selector_tab);
            }
            TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
            textView.setText(requiredData);
        }
        changeTabUnChooseColor(false);
    }

    /**
     * Returns the current tab's custom text. It gives "" when the tab has no custom view yet, as
     * with a fresh prompt tab that holds only plain text.
     */
    public String getTabTextView() {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        String text="";
        if (tab != null) {
            View view = tab.getCustomView();
            if(view == null){
                return "";
            }
            TextView textView = view.findViewById(android.R.id.text1);
             text = textView.getText().toString();
        }
        return text;
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_address_selector);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.BOTTOM).to(Direction.IDLE).duration(300)
                ).toShow();

    }

    @Override
    protected Animation onCreateDismissAnimation() {

        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.IDLE).to(Direction.BOTTOM).duration(300)
                ).toDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //解除tab中的监听事件
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);


        // Lists are dropped so later clicks cannot reuse them after destruction.
        if (cities != null) {
            cities=null;
        }
        if (areas != null) {
            areas=null;
        }
    }

    /**
     * A null or empty list is ignored, so the rows already on screen stay. The adapter is created
     * on the first non-empty list and reused after that.
     */
    public void setAddressData(ArrayList<ItemAddressBean> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        if (addressAdapter == null) {
            addressAdapter=new AddressAdapter();
            addressRecyclerView.setAdapter(addressAdapter);
        }
        addressAdapter.setNewData(items);
    }

    /**
     * Registers the callback that receives selectedItems when a pick completes. Without one,
     * finishing a pick only dismisses the popup.
     */
    public void setSelect(OnAddressSelectedListener onAddressSelectedListener){
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public interface OnAddressSelectedListener {

        void onItemSelect(ArrayList<ItemAddressBean> items);
    }

    /**
     * Draws the rows and turns a row click into a call to itemSelectListener for the current
     * level.
     */
    private class AddressAdapter extends BaseQuickAdapter<ItemAddressBean, BaseViewHolder> {

        private AddressItemSelectListener itemSelectListener;

        public AddressAdapter() {
            super(R.layout.layout_address_select_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemAddressBean item) {
            // A row whose name equals the current tab's text is drawn orange and all other rows
            // dark. Because a fresh prompt tab yields "", no row is orange until a name has been
            // written into the tab.
            if(TextUtils.equals(getTabTextView(), item.getAreaName())){
                helper.setTextColor(R.id.tv_address_item, Color.parseColor("#FF8300"));
            }else {
                helper.setTextColor(R.id.tv_address_item, Color.parseColor("#2E3851"));
            }
            helper.setText(R.id.tv_address_item, item.getAreaName());
            helper.itemView.setOnClickListener((ignore)->{
                if(itemSelectListener != null && tabIndex >= 0){
                    // The lambda runs before the tab text changes, so it still sees the level that
                    // was clicked.
                    itemSelectListener.itemSelect(item, tabIndex, getItemPosition(item), getDefItemCount());
                    changeTabTextView(item.getAreaName());
                    // With three levels, clicks at tabIndex 0 and 1 each add a tab, while a click
                    // at tabIndex 2 adds none.
                    if(tabIndex + 1 < levelCount){
                        addTabLayout();
                    }
                }
            });
        }


        public void setOnItemSelectListener(AddressItemSelectListener itemSelectListener){
            this.itemSelectListener = itemSelectListener;
        }
    }

}
