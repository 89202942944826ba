/*
 * Shows a mixed feed with two item providers, user posts and subject entries, chosen by each
 * item's type. Types other than the two known ones fall back to the user post provider. The user
 * post provider is kept in a field so clearData can be forwarded to it and so it is also called
 * for every bound holder after normal binding.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.multiprovider.SubjectComItemProvider;
import com.zalvitro.pi.model.multiprovider.UserDynamicItemProvider;

import java.util.List;

/**
 * @ClassName RecommendAdapter
 */
public class RecommendAdapter extends BaseProviderMultiAdapter<MultiItemEntity> {

    UserDynamicItemProvider userDynamicProvider;

    /**
     * These values must match the item types reported by the data; 0 selects user posts and 6
     * selects subject entries.
     */
    public static final int TYPE_USER_DYNAMIC = 0;
    public static final int TYPE_SUBJECT_COM = 6;

    public RecommendAdapter(Activity activity, int typeId) {
        // Created with the activity and the typeId passed in, and registered before the subject
        // provider.
        userDynamicProvider = new UserDynamicItemProvider(activity,typeId);
        addItemProvider(userDynamicProvider);
        addItemProvider(new SubjectComItemProvider());

        // Taps on iv_filter are delivered to the adapter's child click callback.
        addChildClickViewIds(R.id.iv_filter);
    }

    public void clearData(){
        userDynamicProvider.clearData();
    }


    @Override
    protected int getItemType(List<? extends MultiItemEntity> list, int position) {
        // Any unknown type is mapped to TYPE_USER_DYNAMIC, so a row whose type has no provider is
        // still bound by the user post provider.
        switch (list.get(position).getItemType()) {
            case TYPE_SUBJECT_COM:
                return TYPE_SUBJECT_COM;
            case TYPE_USER_DYNAMIC:
                return TYPE_USER_DYNAMIC;
            default:
                return TYPE_USER_DYNAMIC;
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs for every holder, including subject rows, after the default binding for that
        // position has finished.
        userDynamicProvider.onBindViewHolder(holder);
    }


}
