/*
 * Banner adapter that binds a list of image strings to cover view holders. A non-empty item loads
 * its cover and gets a click listener built from the adapter, the value 500 and the item's
 * position. A null or empty item shows a fixed placeholder drawable instead. Two static helpers
 * sit beside it: a checked cast with an optional default, and a search up a chain of context
 * wrappers for an Activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ImageBannerAdapter extends BannerAdapter<String, CoverViewHolder> {

    OnItemVisibilityListener clickListener;
    public ImageBannerAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @SafeVarargs
    public static <I, O> O cast(I instance, Class<O> clazz, O... defaultValue) {

        O result = null;

        // isAssignableFrom is checked first, so the cast should not throw; a null instance or a
        // type that does not match falls through to the default.
        if (null != instance && clazz.isAssignableFrom(instance.getClass())) {
            try {
                result = clazz.cast(instance);
            } catch (ClassCastException e) {
                me.goldze.mvvmhabit.utils.KLog.e(e);
            }
        }

        // Only the first default is used; if none is given, the result is null.
        if (null == result && null != defaultValue && defaultValue.length > 0) {
            result = defaultValue[0];
        }

        return result;

    }
    /**
     * 获取Activity
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            // Unwraps base contexts until an Activity turns up or the chain ends. The depth cap
            // allows 16 unwraps (depths 0 to 15); if the context at depth 16 is still not an
            // Activity, the method returns null.
            int depth = 0;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                } else {
                    if (depth > 15) {
                        return null;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                depth ++;
            }
        }
        return null;
    }
    com.zalvitro.pi.ui.photobrowser.PhotoBrowser browser;

    List<String> getDatas() {
        return mDatas;
    }

    public void setClick(OnItemVisibilityListener listener){
        clickListener = listener;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindView(CoverViewHolder holder, String data, int position, int size) {
        if (data != null &&!TextUtils.isEmpty(data)){
            me.goldze.mvvmhabit.utils.ImageUtils.loadCover(BaseApplication.getInstance(),data,holder.cover);
            holder.cover.setOnClickListener(new PhotoClickListener(this,500L,position));
        }else {
            // A null or empty item gets the placeholder drawable, and this branch sets no click
            // listener.
            holder.cover.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.bg_secondary_color));
        }

    }

    @Override
    public CoverViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CoverViewHolder(BannerUtils.getView(parent, R.layout.item_banner_ad_cover));
    }

    public interface OnItemVisibilityListener {
        void onItemExit(int position);
        void onItemEnter();
    }
}
