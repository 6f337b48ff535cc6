/*
 * Shows the home_permission layout under a fixed second-level title; initComponents only sets the
 * content view and registers no click listeners.
 */
package com.obriren.view;

import android.view.View;

import com.obriren.R;
import com.obriren.func.BaseTitleFunc;

/**
 * <pre>
 * <b>类名:</b>门店权限<br/>
 * </pre>
 */
public class HomePermissionActivity extends BaseTitleFunc implements View.OnClickListener{

	@Override
	public String getSecondClassTitle() {
		return "获取权限方式";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.home_permission);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		}
	}

}
