/*
 * Picker screen that lists shipment companies from the custom_logistics string array and returns
 * the tapped one to its caller. initData reads the caller's current choice from the "from" extra
 * and sets up a pure-scroll list. It then builds the adapter from this activity and the parsed
 * companies. A tap on an item's checkLayout finishes the screen with RESULT_OK and puts the
 * company name under the same "from" key, which AfterSaleInputShipmentActivity reads back.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.LayoutBaseRefreshLayoutBinding;

public class AfterSaleChooseShipmentActivity extends BaseNetActivity<LayoutBaseRefreshLayoutBinding, BaseViewModel> {
    private BaseQuickAdapter<ShipmentCompany, BaseViewHolder> mCompanyAdapter;
    /**
     * The company name the caller had selected, passed in as "from". It is null when the caller
     * sent no such extra.
     */
    String checkedCompany;

    /**
     * Builds one ShipmentCompany per array entry, keeping resource order.
     */
    private List<ShipmentCompany> getShipmentCompanyData(){
        String[] customLogistics = getResources().getStringArray(R.array.custom_logistics);
        List<ShipmentCompany> list = new ArrayList<>();
        for(String s : customLogistics){
            list.add(new ShipmentCompany(s));
        }
        return list;
    }

    @Override
    public void initData() {
        super.initData();
        checkedCompany = getIntent().getStringExtra("from");
        showPageContent();
        binding.refreshLayout.setBackgroundResource(R.color.common_bg);
        binding.refreshLayout.setEnablePureScrollMode(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setBackgroundResource(R.color.common_bg);
        mCompanyAdapter = new AfterSaleShipmentAdapter(this, R.layout.after_sale_shipment_checkable, getShipmentCompanyData());
        mCompanyAdapter.addChildClickViewIds(R.id.checkLayout);
        mCompanyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShipmentCompany shipmentCompany = mCompanyAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("from", shipmentCompany.name);
            // Only the name goes back to the caller. The parsed code stays in this screen.
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.recyclerView.setAdapter(mCompanyAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.shipment_company);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.layout_base_refresh_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Serializable holder for one parsed array entry.
     */
    class ShipmentCompany implements Serializable {
       public String name;
       public String code;

       // Each entry is written as "name;code".
       public ShipmentCompany(String s){
           // An entry without a ';' makes index 1 out of range on the next line, so every resource
           // entry must contain one.
           name = s.split(";")[0];
           code = s.split(";")[1];
       }
    }
}
