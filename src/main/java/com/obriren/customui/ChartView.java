/*
 * Draws a line chart of string-encoded numbers. SetInfo stores the x labels and y values and
 * derives every size from the screen width. onDraw then draws the axes, five horizontal grid lines
 * with value labels, a tick and label per x entry, and a segment between each pair of neighbouring
 * values. Sizes, value labels and onMeasure's result all come from the last SetInfo call, so it
 * should run before the view is measured and drawn.
 */
package com.obriren.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Title: 拆线图
 *
 */
public class ChartView extends View {


    private float ratio;
    // 从左坐标到x轴起点的距离
    //安卓坐标的起始点并不是表的起始点，在这里，横纵坐标的数字都是由程序生成，所以x坐标应该从x轴起点坐标算起
    public float xPoint = 30;
    public float xScale;

    public float YScale;
    public float eachYLabel;

    // 轴长
    public float xLength;

    // y坐标
    public float YPoint = 220;

    // y轴历程
    public float YLength = 200;

    // 坐标点
    public ArrayList<String> xLabel = new ArrayList<String>();
    public ArrayList<String> mYDatas = new ArrayList<String>();

    //标签数值和点之间平均分的距离，因为有20的扩展。另外20的扩展是为了让x轴两端的数据正常显示
    private float xyExtra = 20;
    //y轴箭头的长度
    private float displacement = 5;
    private float textSize = 12;
    private float circleSize = 5;
    private int screenWidth, screenHeight;
    private Paint p = new Paint();
    private Paint linePaint = new Paint();
    private Paint dataPaint = new Paint();

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用于设置数据
     *
     * @param date
     * @param yDatas
     * @param display
     */
    public void SetInfo(ArrayList<String> date, ArrayList<String> yDatas, Display display) {
        // Both lists are kept by reference, so later changes to them appear on the next draw;
        // mYDatas is read by the same index as xLabel.
        xLabel = date;
        mYDatas = yDatas;
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        //在获取屏幕的宽度之后计算了比例; every size below is scaled from its base value, so a
        // second call gives the same sizes
        ratio = screenWidth / 320f;

        //乘以ratio是拓展分辨率+10是为了让曲线和边线保持距离
        xPoint = 30 * ratio + 10;

        // 乘以ratio是对距离的拓展
        //xLabel.size()获取的是列表的个数,这里有一个多余的20用于拓展x轴。
        xLength = screenWidth - xPoint * 2  ;
        xyExtra = 20 * ratio;
        // Example for a 640-pixel-wide screen and 10 labels: ratio 2, xPoint 70, xLength 640 - 140
        // = 500, xyExtra 40, xScale (500 - 40) / 10 = 46, halfXLabel about 35.8.
        xScale = (xLength - xyExtra) / xLabel.size();

        halfXLabel = xScale * 7 / 9;
        YPoint = 220 * ratio;
        YLength = 200 * ratio;
        displacement = 5 * ratio;
        // Continuing the example: YPoint 440, YLength 400, YScale (400 - 40) / 5 = 72, so the top
        // grid line sits at 440 - 360 = 80. With a largest value of 100, eachYLabel is 20 and the
        // grid lines read 20 to 100.
        YScale = (YLength - xyExtra) / 5;
        //因为限定y轴的格子只有5个，所以需要除以5
        eachYLabel = max(mYDatas) / 5;

        textSize = 12 * ratio;
        circleSize = 5 * ratio;
    }

    /**
     * Shift applied to both x labels and data points, 7/9 of a column, so each point sits left of
     * its tick mark.
     */
    public float halfXLabel;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        p.setStyle(Paint.Style.FILL);// 充满

        p.setAntiAlias(true);// 设置画笔的锯齿效果
        p.setColor(Color.parseColor("#121212"));

        p.setTextSize(textSize);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#CCCCCC"));

        dataPaint.setStyle(Paint.Style.FILL);
        dataPaint.setAntiAlias(true);
        dataPaint.setColor(Color.rgb(250, 156, 66));
        dataPaint.setTextSize(textSize);
        dataPaint.setStrokeWidth(4);

        // y轴坐标
        canvas.drawLine(xPoint, YPoint - YLength, xPoint,
                YPoint, linePaint);
        canvas.drawLine(xPoint, YPoint - YLength,
                xPoint - 3, YPoint - YLength + 6, linePaint);
        canvas.drawLine(xPoint, YPoint - YLength,
                xPoint + 3, YPoint - YLength + 6, linePaint);

        // X轴的坐标
        canvas.drawLine(xPoint, YPoint, xPoint + xLength,
                YPoint, linePaint);
        canvas.drawLine(xPoint + xLength, YPoint, xPoint
                + xLength - 6, YPoint - 3, linePaint);
        canvas.drawLine(xPoint + xLength, YPoint, xPoint
                + xLength - 6, YPoint + 3, linePaint);

        // 绘制Y轴对线
        for (int i = 0; i < 5; i++) {
            // Line i+1 sits (i + 1) * YScale above the x axis and is labelled eachYLabel * (i +
            // 1), so the fifth line carries the largest value. An exception while formatting drops
            // only that label.
            canvas.drawLine(xPoint, YPoint - (i + 1) * YScale,
                    xPoint + xLength, YPoint - (i + 1) * YScale,
                    linePaint);

            //绘制y轴的最大标签number值，以及屏幕适配
            try{
                // A step under 1 keeps one decimal, so 0.4 prints as "0.4".
                if(eachYLabel<1) {
                    canvas.drawText(getNBigDecimalNotFormat((eachYLabel * (i + 1)) + "", 1), (float) 5, YPoint - (i + 1)
                            * YScale + 5, p);
                }else {
                    canvas.drawText(getNBigDecimalNotFormat(String.valueOf(eachYLabel * (i + 1)) + "", 0), (float) 5, YPoint - (i + 1)
                            * YScale + 5, p);
                }
            }catch(Exception e){

            }



        }

        // The tick and label of column i are drawn before its segment, so a short mYDatas loses
        // only segments. Segment i joins value i-1 to value i, so n values give n - 1 segments.
        for (int i = 0; i < xLabel.size(); i++) {
            try{
            // 画小刻度
            canvas.drawLine(xPoint + (i + 1) * xScale, YPoint,
                    xPoint + (i + 1) * xScale, YPoint - displacement,
                    linePaint);
            canvas.drawText(xLabel.get(i), xPoint + (i + 1) * xScale
                    - halfXLabel, YPoint + displacement * 3, p);
                if (i != 0){
                    //x起点位置+x刻度上期点 - 适配屏幕的修正
                    //x起点位置+x刻度下期点 - 适配屏幕的修正
                    canvas.drawLine(xPoint + i * xScale - halfXLabel,
                            YCoord(mYDatas.get(i - 1)),
                            xPoint + (i + 1) * xScale - halfXLabel,
                            YCoord(mYDatas.get(i)), dataPaint);
                }


            }catch(Exception e){

            }
        }
    }

    /**
     * 将数据值换算为y坐标
     * @param yData
     * @return
     */
    private float YCoord(String yData) {
        // Stays -999 when yData does not parse. Example: with YPoint 440, YScale 72 and eachYLabel
        // 20, a value of 50 maps to 440 - 72 * 50 / 20 = 260.
        float y = -999;
        try {
            y = Float.parseFloat(yData);
            y = YPoint   - 	(YScale * y/eachYLabel);
        } catch (Exception e) {
        }

        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
        }

        return true;
    }

    /**
     * In the usual branch the height ends at the x label baseline, YPoint plus three
     * displacements, for example 440 + 30 = 470 in the 640-pixel example.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 根据labels来取得宽
        if (xLength > screenWidth) {

            // 根据labels取得宽
            int width = (int) (xLabel.size() * xScale + xPoint * 1 + 50);

            setMeasuredDimension(width, screenHeight);
        } else {
            // 设置大小
            setMeasuredDimension(screenWidth, (int) (YPoint + displacement * 3));
        }
    }

    /**
     * 取得列表中的最大值
     *
     * @param items
     * @return
     */
    public static float max(ArrayList<String> items) {
        // Starting from 0, an empty list or all non-positive values give 0; an entry that is not a
        // number makes Float.parseFloat throw NumberFormatException.
        float mx = 0;
        for (int i = 0; i < items.size(); i++)
            if ((Float.parseFloat(items.get(i))) - mx > 0)
                mx = Float.parseFloat(items.get(i));
        return mx;

    }
    /**
     * Takes the same maximum as max, then moves to the next multiple of 20 strictly above it: 35
     * gives (1 + 1) * 20 = 40, and 40 gives 60.
     */
    public static float maxOriginal(ArrayList<String> items) {
        float mx = 0;
        for (int i = 0; i < items.size(); i++)
            if ((Float.parseFloat(items.get(i))) - mx > 0)
                mx = Float.parseFloat(items.get(i));


        // 向上取整到20的倍数
        int reduxFlag = (int)mx / 20 + 1;
        return reduxFlag * 20;
    }

    /**
     * N数据格式化
     *
     * @param doubleValue
     * @param commaWeight 小数位
     * @return
     */
    private String getNBigDecimalNotFormat(String doubleValue, int commaWeight) {
        // Null or "." is treated as zero. With commaWeight 0 or less the value is truncated toward
        // zero, so "3.7" gives "3".
        double dv = 0.0;
        String tDoubleValue = "0";
        if (doubleValue == null) {
        } else if (".".equals(doubleValue)) {
        } else {
            dv = Double.valueOf(doubleValue).doubleValue();
            tDoubleValue = doubleValue;
        }
        if (commaWeight <= 0) {
            //去小数
            int reValue = Double.valueOf(tDoubleValue).intValue();
            return reValue + "";
        } else {
            //读取配制字符串
            String comma_split_nbit_decimal = "###.";
            //拼装配制字符串
            for (int i = 0; i < commaWeight; i++) {
                comma_split_nbit_decimal += "0";
            }
            //采用配制字符串格式化
            DecimalFormat dcf = new DecimalFormat(comma_split_nbit_decimal);
            //Double 被格式化ֵ
            String reVal = dcf.format(dv);
            // The pattern requires no integer digit, so 0.4 formats as ".4" and the last branch
            // returns "0.4". -0.4 formats as "-.4" and the middle branch returns "-0.4", and zero
            // returns "0.0".
            if (0 != dv && !reVal.startsWith(".")) {
                return reVal;
            } else if (0 > dv && reVal.startsWith("-.")) {
                double reNDate = Math.abs(Double.valueOf(reVal).doubleValue());
                return "-" + reNDate;
            } else {
                return "0" + reVal;
            }
        }
    }
}
