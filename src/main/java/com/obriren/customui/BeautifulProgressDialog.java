/*
 * Shows a progress dialog whose layout holds a rotating image and a message; the rotation
 * animation is started once in the constructor, and setBeautifulMessage changes only the text.
 */
package com.obriren.customui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.R;

/**
 * 美化框
 *
 *
 */
public class BeautifulProgressDialog extends Dialog {

    TextView msg;

    public BeautifulProgressDialog(Context context) {
        super(context, R.style.dialogBackgroundBlack);

        View diaView = LayoutInflater.from(context).inflate(R.layout.beautiful_progressdialog, null);

        // The message field points at the view with id tv_title, so setBeautifulMessage writes
        // into that view.
        msg = (TextView) diaView.findViewById(R.id.tv_title);

        //载入动画效果
        ImageView imageView = (ImageView)diaView.findViewById(R.id.load);
        //加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.roate);
        //使用ImageView显示动画
        imageView.startAnimation(hyperspaceJumpAnimation);


        setContentView(diaView);

    }

    /**
     * 设置显示的内容
     *
     * @param msg_value
     */
    public void setBeautifulMessage(String msg_value) {
        msg.setText(msg_value);
    }
}
