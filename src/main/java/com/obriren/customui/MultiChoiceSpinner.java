/*
 * A button that opens a multi-choice dialog over a list of texts and, on confirm, shows the chosen
 * texts joined by commas as its own label. The texts come from the default_values XML attribute or
 * setDefaultValues. Checked indices are collected in indexs while the dialog is open, then turned
 * into values and indices for OnSelectFinishListener when confirm is pressed.
 */
package com.obriren.customui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.obriren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选Spinner
 *
 */
public class MultiChoiceSpinner extends Button {

    /**
     * Context
     */
    private Context context;

    /**
     * 默认参数
     */
    private CharSequence[] defaultValues;

    /**
     * 选择了的数据
     */
    private List<String> indexs;
    private OnSelectFinishListener mOnSelectFinishListener;
    /**
     * Set only when confirm is pressed while a listener is registered; null before that.
     */
    private String selectedString;

    public MultiChoiceSpinner(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context =context;
        // The values are read once here, and the TypedArray is recycled at once since only the
        // array is kept.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MultiChoiceSpinner);
        defaultValues = a.getTextArray(R.styleable.MultiChoiceSpinner_default_values);
        a.recycle();
        indexs = new ArrayList<String>();
    }

    /**
     * 加载view后执行
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The click handler is attached here, after inflation, and reads defaultValues at click
        // time, so setDefaultValues applies from the next opening.
        this.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // The dialog starts with nothing checked each time, and so does indexs.
                indexs = new ArrayList<String>();
                new AlertDialog.Builder(context)
                        .setTitle("多选框").setMultiChoiceItems(defaultValues, null,new DialogInterface.OnMultiChoiceClickListener(){

                    // Indices are stored as strings in check order, and unchecking removes the
                    // equal string, so checking item 2 then item 0 leaves ["2", "0"].
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        // 保存选择了的项目的索引
                        if (isChecked)
                            indexs.add(which+"");
                        else
                            indexs.remove(which+"");
                    }
                })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Without a listener, the label, selectedString and indexs stay
                                // unchanged and the dialog just closes.
                                if(mOnSelectFinishListener != null) {
                                    if(indexs.size() == 0) {
                                        MultiChoiceSpinner.this.setText("");
                                        selectedString = "";
                                        mOnSelectFinishListener.onSelectFinish(new CharSequence[0], new int[0]);
                                    } else {
                                        CharSequence[] mValues = new CharSequence[indexs.size()];
                                        int[] mIndexs = new int[indexs.size()];
                                        StringBuffer sb = new StringBuffer();
                                        // Values follow check order, not list order: with values
                                        // A, B, C and indexs ["2", "0"], the label becomes "C,A"
                                        // and the listener gets ["C", "A"] and [2, 0].
                                        for(int i = 0; i<indexs.size();i++) {
                                            int index = Integer.parseInt(indexs.get(i));
                                            mIndexs[i] = index;
                                            mValues[i] = defaultValues[index];
                                            if(i == indexs.size()-1) {
                                                sb.append(mValues[i]);
                                            }
                                            else {
                                                sb.append(mValues[i]).append(",");
                                            }
                                        }

                                        MultiChoiceSpinner.this.setText(sb.toString());
                                        selectedString = sb.toString();
                                        indexs = new ArrayList<String>();
                                        // 回调监听器
                                        mOnSelectFinishListener.onSelectFinish(mValues,mIndexs);
                                    }
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancelling keeps the earlier label and selectedString; the unsaved checks
                    // are dropped when the dialog next opens.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }

        });
    }

    /**
     * 重置参数
     */
    public void setDefaultValues(CharSequence[] values) {
        this.defaultValues = values;
    }

    /**
     * 选择完毕监听器
     */
    public interface OnSelectFinishListener {
        public void onSelectFinish(CharSequence[] mValues,int[] mIndexs);
    }

    /**
     * 设置选择监听器
     * @param onSelectFinishListener
     */
    public void setOnSelectFinishListener(OnSelectFinishListener onSelectFinishListener) {
        this.mOnSelectFinishListener = onSelectFinishListener;
    }

    public String getSelectedString() {
        return selectedString;
    }

}
