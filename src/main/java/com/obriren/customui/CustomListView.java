/*
 * Shows a scrolling vertical list whose rows come from a CustomListViewAdapter. setAdapter links
 * adapter and view both ways. Each rebuild discards all rows, inflates one row per adapter count
 * and lets the adapter fill it.
 */
package com.obriren.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的ListView
 *
 */
public class CustomListView extends ScrollView {
    private CustomListViewAdapter adapter;
    private Context context;
    LayoutInflater inflater;
    List<View> items;

    /**
     * Must come before any notifyDataSetChanged, which rebuilds from the stored adapter.
     */
    public void setAdapter(CustomListViewAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setParentView(this);
        initView();
    }

    /**
     * 用于adapter调用，重新布局并加载视图
     */
    public void notifyDataSetChanged() {
        initView();
    }

    /**
     * 布局子View
     */
    private void initView() {
        // 清楚subview残余项目
        removeAllViews();

        // 添加新的ViewGroup
        LinearLayout llRoot = new LinearLayout(context);
        // A ScrollView takes only one direct child, hence the earlier root is removed first; rows
        // are never reused, since each rebuild inflates new ones.
        llRoot.setOrientation(LinearLayout.VERTICAL);
        addView(llRoot,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        items = new ArrayList<View>();
        View item;
        // 根据数量为类添加view项目
        for (int i = 0; i < adapter.getCount(); i++) {
            // initComponent gets the row after it is attached, with its index.
            item = inflater.inflate(adapter.getConverviewResource(), null);

            items.add(item);
            // 将项目添加到ViewGroup中
            llRoot.addView(item);

            // 通知监听器初化项目的组件去
            adapter.initComponent(i, item);
        }
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
}
