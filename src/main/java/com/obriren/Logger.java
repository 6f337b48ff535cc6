/*
 * Logs through android.util.Log only while DEBUG_SWITCH is true, tagging each line with the
 * calling file and method taken from a fresh stack trace.
 */
package com.obriren;

import android.util.Log;

/**
 * 日志打印类
 */
public class Logger {
    /**
     * This flag is public and mutable; setting it false silences all five methods and skips
     * building the stack trace.
     */
    public static boolean DEBUG_SWITCH = true;

    /**
     * 调用此方法的信息，包括文件名和方法名
     */
    private static String getInvokeInfo(StackTraceElement mStackTraceElement) {
        StringBuffer tStringBuffer = new StringBuffer("");
        tStringBuffer.append("66AICAI");
        tStringBuffer.append("[");
        tStringBuffer.append(mStackTraceElement.getFileName());
        tStringBuffer.append(" | ");
        tStringBuffer.append(mStackTraceElement.getMethodName());
        tStringBuffer.append("()");
        tStringBuffer.append("]");
        return tStringBuffer.toString();
    }

    public static void v(String msg) {
        if (DEBUG_SWITCH) {
            // Index 1 is the method that called v, since index 0 is v itself. Wrapping these calls
            // in another helper would tag that helper instead, for example [Logger.java | log()].
            Log.v(getInvokeInfo(new Exception().getStackTrace()[1]), judgeMessage(msg));
        }
    }

    public static void d(String msg) {
        if (DEBUG_SWITCH) {
            Log.d(getInvokeInfo(new Exception().getStackTrace()[1]), judgeMessage(msg));
        }
    }

    public static void i(String msg) {
        if (DEBUG_SWITCH) {
            Log.i(getInvokeInfo(new Exception().getStackTrace()[1]), judgeMessage(msg));
        }
    }

    public static void w(String msg) {
        if (DEBUG_SWITCH) {
            Log.w(getInvokeInfo(new Exception().getStackTrace()[1]), judgeMessage(msg));
        }
    }

    public static void e(String msg) {
        if (DEBUG_SWITCH) {
            Log.e(getInvokeInfo(new Exception().getStackTrace()[1]), judgeMessage(msg));
        }
    }

    private static String judgeMessage(String message) {
        // A null message gets a fixed placeholder, so null never reaches Log.
        return (message == null) ? "<><><><><><><>您出入的Log信息为空, java.long.NullPointerException.<><><><><><><>" : message;
    }
}
