/*
 * Base for the list adapters, built around a view-holder cycle in getView. A new row is inflated
 * from getConvertResource, gets a fresh holder from getViewHolder stored as its tag, and is wired
 * by initComponent. A recycled row reuses the holder from its tag, and viewLogic then fills either
 * row for its position. Subclasses supply getCount plus these four hooks.
 */
package com.obriren.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class CustomAdapter<T> extends BaseAdapter {

	public LayoutInflater inflater;
	private T viewHolder;
	public Context context;
	public Resources resources;
     
    public CustomAdapter(Context context) {
  
    	this.context = context;
    	inflater = LayoutInflater.from(context);
		resources = context.getResources();
	}
    
	public abstract int getConvertResource();
	
	public abstract T getViewHolder();
	
	public abstract void initComponent(View convertView,T viewHolder);
	
	public abstract void viewLogic(int pos,View convertView,T viewHolder,final ViewGroup parent);

	public Object getItem(int position) {
		// By default the item is the position itself, boxed as an Integer; subclasses that need
		// the row object override this.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
    
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			viewHolder = getViewHolder();
			convertView = inflater.inflate(getConvertResource(), null);
			convertView.setTag(viewHolder);
			initComponent(convertView, viewHolder);
		} else {
			// Only rows inflated by this method carry a holder tag, so convertView must come from
			// this adapter.
			viewHolder = (T) convertView.getTag();
		}
		
		viewLogic(position, convertView, viewHolder, parent);

		return convertView;
	}
}
