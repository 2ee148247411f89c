/*
 * Groups static Android helpers: a connectivity check that tries Wi-Fi and then mobile, a toast
 * with a hand-built view placed near the bottom of the screen, SDK version checks, and storage of
 * one URL string. The only shared state is the cached SDK level and the preferences file behind
 * getUrl and setUrl. Both of those use the same file name, key and mode from
 * MainApplication.getConMode(), so getUrl returns whatever setUrl last committed. Before any
 * setUrl call, getUrl returns its default.
 */
package com.jalrinor.app.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrinor.app.MainApplication;
import com.jalrinor.app.R;

public class StaticMethod {


    /**
     * Returns true as soon as Wi-Fi, then mobile, reports CONNECTED or CONNECTING. A missing
     * service, a null NetworkInfo or any exception falls through to false.
     */
    public static boolean getNetworkConnectionStatus(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifi != null) {
                    State state = wifi.getState();
                    if (state == State.CONNECTED || state == State.CONNECTING) {
                        return true;
                    }
                }
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobile != null) {
                    State state = mobile.getState();
                    if (state == State.CONNECTED || state == State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Builds the toast's view by hand: a horizontal, centered layout with the drawable background
     * wraps one white, centered 15sp TextView. Any failure is printed and swallowed, so the caller
     * sees no exception and no toast appears.
     */
    public static void Toast(Context context, CharSequence text, int duration) {
        try {
            Toast toast = new Toast(context);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.t_mareket_sign_toast);
            TextView textView = new TextView(context);
            textView.setPadding(10, 0, 10, 0);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(15);
            linearLayout.addView(textView, new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            toast.setView(linearLayout);

            // The bottom offset comes from a dimension resource in pixels, truncated to int.
            toast.setGravity(Gravity.BOTTOM, 0, (int) context.getResources()
                    .getDimension(R.dimen.button_bar_height_plus_padding));
            toast.setDuration(duration);

            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read once when the class is initialized. Both version checks compare against this cached
     * value.
     */
    public static final int apiLevel = Build.VERSION.SDK_INT;

    public static boolean isLessThanAPI11() {
        return apiLevel < Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isLessThanAPI9() {
        return apiLevel < Build.VERSION_CODES.GINGERBREAD;
    }

    private static final String URL_PREFERENCES = "jalrinor.url";

    public static String getUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                URL_PREFERENCES, MainApplication.getConMode());
        return sharedPreferences.getString("url", "");
    }

    public static void setUrl(Context context, String url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                URL_PREFERENCES, MainApplication.getConMode());
        Editor editor = sharedPreferences.edit();
        editor.putString("url", url);
        // commit() writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

}
