/*
 * Builds a styled alert dialog with a title, either a text message or a caller-supplied view, and
 * up to three buttons, configured through chained setters that each return the dialog. The
 * constructor inflates one layout and caches its child views, and the setters then change text,
 * visibility and stored callbacks on those cached views. A single inner click listener serves all
 * three buttons. It matches the clicked view by identity, calls the stored
 * DialogInterface.OnClickListener with that button's constant, then cancels if the button was set
 * to auto-cancel. The back key can be disabled separately through setBackKeyCancable.
 */
package com.obriren.customui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obriren.R;

/**
 * 美化框
 *
 *
 */
public class BeautifulAlertDialog extends Dialog {

    /**
     * 正按钮
     */
    public static final int POSITIVE = 1;

    /**
     * 负按钮
     */
    public static final int NEGETIVE = 2;

    /**
     * 中性按钮
     */
    public static final int NEUTRAL = 3;

    Context mContext;
    TextView title, msg;
    LinearLayout content;
    LinearLayout buttonLayout;
    Button positive, neutral, negative;

    /**
     * Read only by onKeyDown; when false the back key is swallowed instead of reaching Dialog's
     * default handling.
     */
    private boolean cancable = true;

    /**
     * 点击”positive”回调函数
     */
    DialogInterface.OnClickListener positiveListener;

    /**
     * 点击”neutral”回调函数
     */
    DialogInterface.OnClickListener neutralListener;

    /**
     * 点击”negative”回调函数
     */
    DialogInterface.OnClickListener negativeListener;
    /**
     * Each flag is set together with its listener in setButton and stays false until that button
     * is configured, so a click on an unconfigured button never cancels.
     */
    boolean cancelOnClickPositive;
    boolean cancelOnClickNegative;
    boolean cancelOnClickNeutral;

    public BeautifulAlertDialog(Context context) {
        super(context, R.style.dialogBackground);
        mContext = context;

        View diaView = LayoutInflater.from(context).inflate(R.layout.beautiful_alertdialog, null);

        title = (TextView) diaView.findViewById(R.id.tv_title);
        msg = (TextView) diaView.findViewById(R.id.tv_msg);
        buttonLayout = (LinearLayout) diaView.findViewById(R.id.button_layout);
        positive = (Button) diaView.findViewById(R.id.btn_positive);
        neutral = (Button) diaView.findViewById(R.id.btn_neutral);
        negative = (Button) diaView.findViewById(R.id.btn_negative);

        // One instance handles all three buttons; onClick finds which one fired by comparing the
        // view with these cached fields, so the fields must keep pointing at the inflated buttons.
        ButtonOnClickListener listener = new ButtonOnClickListener();
        positive.setOnClickListener(listener);
        negative.setOnClickListener(listener);
        neutral.setOnClickListener(listener);

        content = (LinearLayout) diaView.findViewById(R.id.layout_container);

        setContentView(diaView);
    }

    /**
     * 设置标题的美化图标
     *
     * @param icon_id
     * @return
     */
    public BeautifulAlertDialog setBeatifulTitleIcon(int icon_id) {
        // 设置标题的副图标
        Drawable dr = mContext.getResources().getDrawable(icon_id);
        // setCompoundDrawables draws a drawable only within bounds already set, so the minimum
        // size is applied first. The icon goes left of the title text, and the top, right and
        // bottom drawables are cleared to null.
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        title.setCompoundDrawables(dr, null, null, null);
        return this;
    }

    /**
     * 设置标题
     *
     * @param titleName
     * @return
     */
    public BeautifulAlertDialog setBeautifulTitle(String titleName) {
        title.setText(titleName);
        return this;
    }

    /**
     * 设置显示的内容
     *
     * @param msg_value
     * @return
     */
    public BeautifulAlertDialog setBeautifulMessage(String msg_value) {
        // Shows the message view again if setBeautifulContentView had hidden it.
        msg.setVisibility(View.VISIBLE);
        msg.setText(msg_value);
        return this;
    }

    /**
     * 设置要显示的View
     *
     * @param view
     * @return
     */
    public BeautifulAlertDialog setBeautifulContentView(View view) {
        msg.setVisibility(View.GONE);
        // Replaces rather than appends, so calling this twice leaves only the second view, full
        // width and wrapped in height.
        content.removeAllViews();
        content.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置确定按钮点击的监听器
     *
     * @param text       按钮显示的内容
     * @param listener   点击事件监听器
     * @param autoCancel 点击后是否自动取消弹出框
     * @return
     */
    public BeautifulAlertDialog setBeautifulPositionButton(String text, DialogInterface.OnClickListener listener, boolean autoCancel) {
        return setButton(POSITIVE, text, listener, autoCancel);
    }

    /**
     * 设置取消按钮点击的监听器
     *
     * @param text       按钮显示的内容
     * @param listener   点击事件监听器
     * @param autoCancel 点击后是否自动取消弹出框
     * @return
     */
    public BeautifulAlertDialog setBeautifulNegativeButton(String text, DialogInterface.OnClickListener listener, boolean autoCancel) {
        return setButton(NEGETIVE, text, listener, autoCancel);
    }

    /**
     * 设置中性按钮点击的监听器
     *
     * @param text       按钮显示的内容
     * @param listener   点击事件监听器
     * @param autoCancel 点击后是否自动取消弹出框
     * @return
     */
    public BeautifulAlertDialog setBeautifulNeutralButton(String text, DialogInterface.OnClickListener listener, boolean autoCancel) {
        return setButton(NEUTRAL, text, listener, autoCancel);
    }

    /**
     * Stores text, listener and auto-cancel flag for the button chosen by whitch and shows that
     * button. The button bar is made visible before the switch, so a value other than the three
     * constants still shows the bar while changing no button. A null listener is accepted; the
     * click then only cancels, and only if autoCancel is true.
     */
    private BeautifulAlertDialog setButton(int whitch, String text, DialogInterface.OnClickListener listener, boolean autoCancel) {
        buttonLayout.setVisibility(View.VISIBLE);
        switch (whitch) {
            case POSITIVE:
                positive.setVisibility(View.VISIBLE);
                positive.setText(text);
                positiveListener = listener;
                cancelOnClickPositive = autoCancel;
                break;
            case NEGETIVE:
                negative.setVisibility(View.VISIBLE);
                negative.setText(text);
                negativeListener = listener;
                cancelOnClickNegative = autoCancel;
                break;
            case NEUTRAL:
                neutral.setVisibility(View.VISIBLE);
                neutral.setText(text);
                neutralListener = listener;
                cancelOnClickNeutral = autoCancel;
                break;
        }
        return this;
    }

    /**
     * 取得按钮对象
     *
     * @param whitch 类型
     * @return Button
     */
    public Button getButton(int whitch) {
        // Uses the same constants as setButton; any other value returns null.
        switch (whitch) {
            case POSITIVE:
                return positive;
            case NEGETIVE:
                return negative;
            case NEUTRAL:
                return neutral;
        }
        return null;
    }

    public void setBackKeyCancable(boolean cancable) {
        this.cancable = cancable;
    }

    /**
     * Returning true marks the back key as handled, so Dialog never acts on it and does not
     * cancel; other keys and the cancelable case fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!cancable) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按钮点击的监听器
     *
     */
    class ButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener runs before cancel, so it still sees the dialog showing; a listener
            // that throws skips the cancel.
            if (v == positive) {
                if (null != positiveListener) {
                    positiveListener.onClick(BeautifulAlertDialog.this, POSITIVE);
                }
                if (cancelOnClickPositive) {
                    BeautifulAlertDialog.this.cancel();
                }
            } else if (v == negative) {
                if (null != negativeListener) {
                    negativeListener.onClick(BeautifulAlertDialog.this, NEGETIVE);
                }
                if (cancelOnClickNegative) {
                    BeautifulAlertDialog.this.cancel();
                }

            } else if (v == neutral) {
                if (null != neutralListener) {
                    neutralListener.onClick(BeautifulAlertDialog.this, NEUTRAL);
                }
                if (cancelOnClickNeutral) {
                    BeautifulAlertDialog.this.cancel();
                }
            }
        }
    }
}
