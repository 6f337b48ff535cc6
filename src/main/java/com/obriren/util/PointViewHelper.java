/*
 * Manages a row of dot ImageViews inside a given ViewGroup as a position indicator: dots are drawn
 * white and the selected one yellow. imgResours holds the same views in the same order as they
 * were added to viewGroup, and currentIndex marks the selected one.
 */
package com.obriren.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obriren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 点辅助类，依赖外部视图
 * 类似圆点状态指示器
 *
 */
public class PointViewHelper {
	ViewGroup viewGroup;
	Context context;
	List<ImageView> imgResours = new ArrayList<ImageView>();
	int currentIndex;
	
	/**
	 * 
	 * @param viewGroup 在该ViewGroup中动态加入点视图
	 * @param count 要加入点视图的数量
	 */
	public PointViewHelper(Context context,ViewGroup viewGroup,int count)
	{
		this(context,viewGroup);
		init(count);
	}
	public PointViewHelper(Context context,ViewGroup viewGroup)
	{
		this.viewGroup = viewGroup;
		this.context = context;
	}
	/**
	 * 添加一个点到最后
	 */
	public void addPoint()
	{
		ImageView iv = createPoint();
		// Only the first dot ever added starts yellow; later dots become currentIndex without any
		// color change.
		if(imgResours.size() == 0)
			iv.setImageResource(R.drawable.point_yellow);
		imgResours.add(iv);
		viewGroup.addView(iv);
		currentIndex = imgResours.size()-1;
	}
	/**
	 * 删除当前点并选中相邻的点
	 */
	public void removeCurrentPoint()
	{
		// Taken before removal, since the size shrinks.
		boolean endPoint = currentIndex==imgResours.size()-1;
		if(imgResours.size() == 1)
		{
			viewGroup.removeAllViews();
			imgResours.removeAll(imgResours);
			currentIndex = 0;
		}
		else
		{
			viewGroup.removeView(imgResours.get(currentIndex));
			imgResours.remove(currentIndex);
			// With 3 dots and currentIndex 2, the last dot goes and index 1 turns yellow; with
			// currentIndex 1, the old third dot shifts into slot 1 and turns yellow.
			if(endPoint)
			{
				imgResours.get(currentIndex-1).setImageResource(R.drawable.point_yellow);
				currentIndex--;
			}
			else
				imgResours.get(currentIndex).setImageResource(R.drawable.point_yellow);
		}
	}
	private void init(int count)
	{
		for(int i=0;i<count;i++)
		{
			ImageView iv = createPoint();
			if(i==0)
				iv.setImageResource(R.drawable.point_yellow);
			imgResours.add(iv);
			viewGroup.addView(iv);
		}
	}
	
	private ImageView createPoint()
	{
		ImageView iv = new ImageView(context);
		iv.setPadding(5, 0, 5, 0);
		iv.setImageResource(R.drawable.point_white);
		return iv;
	}
	
	/**
	 * 显示对应的点
	 */
	public void show(int index)
	{
		// An index outside the list leaves every dot white.
		currentIndex = index;
		for(int i=0;i<imgResours.size();i++){
			if(index==i)
				imgResours.get(i).setImageResource(R.drawable.point_yellow);
			else
				imgResours.get(i).setImageResource(R.drawable.point_white);
		}
	}
}
