/*
 * A start-up screen with two buttons that pick the debug or the release environment. Each button
 * sets the static TController.DEBUG flag, opens XWelcomeActivity and then finishes this activity,
 * so the picker does not stay on the back stack. The layout and listeners are wired in
 * initComponents, and onClick dispatches on the id of the view that was clicked.
 */
package com.obriren.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.func.BaseFunc;

public class EnvActivity extends BaseFunc implements View.OnClickListener {
	private Button btnDebugEnv, btnReleaseEnv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.env);
		btnDebugEnv = (Button) findViewById(R.id.btnDebugEnv);
		btnReleaseEnv = (Button) findViewById(R.id.btnReleaseEnv);
		btnDebugEnv.setOnClickListener(this);
		btnReleaseEnv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnDebugEnv:
            // DEBUG is static, so the choice holds for every screen opened later in the same
            // process.
            TController.DEBUG = true;
            startActivity(new Intent(this, XWelcomeActivity.class));
            finish();
            break;
        case R.id.btnReleaseEnv:
            TController.DEBUG = false;
            startActivity(new Intent(this, XWelcomeActivity.class));
            finish();
            break;
        }
	}

}
