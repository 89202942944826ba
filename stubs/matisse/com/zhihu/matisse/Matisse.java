// Stand-in for com.zhihu.matisse.Matisse: entry point of the image/video picker (MatisseActivity) and reader of its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {

    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** File paths of the picked media, in the order picked. */
    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /** The picked media, in the order picked. */
    public static List<Item> obtainItemResult(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<Item> items = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return items;
    }
}
