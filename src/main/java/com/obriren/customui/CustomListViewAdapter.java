package com.obriren.customui;

import android.view.View;

import com.obriren.func.BaseFunc;

/**
 * Drives CustomListView: the view asks for getCount rows of the single layout
 * getConverviewResource and passes each one to initComponent.
 */
public abstract class CustomListViewAdapter {
    private CustomListView parentView;
    public BaseFunc context;

    public CustomListViewAdapter(BaseFunc context) {
        this.context = context;
    }

    /**
     * 返回项目数量
     *
     * @return 项目数量
     */
    public abstract int getCount();

    /**
     * 根据索引，取得item
     *
     * @param index index of the queries item
     * @return the item at the given position
     */
    public abstract Object getItem(int index);

    /**
     * 返回项目的资源
     *
     * @return Layout id of an item
     */
    public abstract int getConverviewResource();

    /**
     * 初始化项目的组件
     *
     * @param index index of the item
     * @param item  the parent view of the component
     */
    public abstract void initComponent(int index, View item);

    /**
     * 通知 parent 视图重建子项目
     */
    public void notifyDataSetChanged() {
        parentView.notifyDataSetChanged();
    }

    public void setParentView(CustomListView parentView) {
        this.parentView = parentView;
    }
}
