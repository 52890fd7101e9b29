/*
 * Debug logging under the tag fenvivan, and the application's label as a string, for use as its
 * display name.
 */
package com.fenvivan.utils;

import android.content.Context;
import android.util.Log;

public class androidUtils {
    public static void log(String text){
        Log.d("fenvivan",text);
    }

    //应用名称
    public static String getAppName(Context context){
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
