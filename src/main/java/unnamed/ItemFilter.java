package unnamed;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Class to filter out un-selectable media items.
 * 过滤不可选相关媒体
 */
public abstract class ItemFilter {

    /**
     * Filter a media item
     *
     * @return an {@link IncapableCause} describing whether and why the item can't be selected
     */
    public abstract IncapableCause filter(Context context, Item item);

}
