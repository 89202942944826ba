/*
 * Subclasses RecyclerView with only the three standard view constructors and adds no behavior, so
 * it can be declared in layouts and used wherever a RecyclerView is.
 */
package com.zalvitro.pi.views.recyclerviewbox.baserv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView for the maintenance lists.
 */
public class YuDoRecyclerView extends RecyclerView {

    public YuDoRecyclerView(Context context) {
        super(context);
    }

    public YuDoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YuDoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
