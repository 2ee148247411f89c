/*
 * Robolectric tests for the StaticMethod helpers, covering network status, API level, a saved URL
 * and a styled toast. Each test calls StaticMethod with the shared application context and checks
 * the result through Robolectric shadows or by reading preferences directly. The online helper
 * rewrites both network entries before every call, so the networkCheck cases do not depend on
 * their order.
 */
package com.jalrinor.app.tool;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrinor.app.MainApplication;
import com.jalrinor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaticMethodTest {

    /**
     * Robolectric supplies this application context, and savedUrl relies on it being a
     * MainApplication instance.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Installs fake Wi-Fi and mobile entries that differ only in their coarse State, then asks
     * StaticMethod whether the device counts as online.
     */
    private boolean online(State wifi, State mobile) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setNetworkInfo(TYPE_WIFI,
                ShadowNetworkInfo.newInstance(DetailedState.IDLE, TYPE_WIFI, 0, true, wifi));
        Shadows.shadowOf(cm).setNetworkInfo(TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(DetailedState.IDLE, TYPE_MOBILE, 0, true, mobile));
        return StaticMethod.getNetworkConnectionStatus(context);
    }

    @Test
    public void networkCheck() {
        // Either network being connected or connecting counts as online, and only both
        // disconnected gives false.
        assertTrue(online(State.CONNECTED, State.DISCONNECTED));
        assertTrue(online(State.CONNECTING, State.DISCONNECTED));
        assertTrue(online(State.DISCONNECTED, State.CONNECTED));
        assertFalse(online(State.DISCONNECTED, State.DISCONNECTED));
        // A context that returns null for every system service must yield false rather than throw.
        assertFalse(StaticMethod.getNetworkConnectionStatus(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }));
    }

    @Test
    public void apiLevel() {
        // Expects the SDK level Robolectric runs under to be 35, so both older-API checks are
        // false.
        assertEquals(35, StaticMethod.apiLevel);
        assertFalse(StaticMethod.isLessThanAPI11());
        assertFalse(StaticMethod.isLessThanAPI9());
    }

    @Test
    public void savedUrl() {
        assertTrue(context instanceof MainApplication);
        // Before any URL is saved, a fresh preferences store must yield an empty string, not null.
        assertEquals("", StaticMethod.getUrl(context));
        StaticMethod.setUrl(context, "http://localhost/");
        assertEquals("http://localhost/", StaticMethod.getUrl(context));
        // Reads the store directly to pin the file name "jalrinor.url" and the key "url", and mode
        // 0 equals MODE_PRIVATE.
        assertEquals("http://localhost/", context.getSharedPreferences("jalrinor.url", 0).getString("url", null));
    }

    @Test
    public void toast() {
        StaticMethod.Toast(context, "hello", Toast.LENGTH_LONG);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        // The vertical offset must equal the dimension resource truncated to whole pixels.
        assertEquals((int) context.getResources().getDimension(R.dimen.button_bar_height_plus_padding),
                toast.getYOffset());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        // The toast uses a custom view, a LinearLayout with a background whose first child holds
        // the white message text.
        LinearLayout layout = (LinearLayout) toast.getView();
        assertNotNull(layout.getBackground());
        TextView text = (TextView) layout.getChildAt(0);
        assertEquals("hello", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
    }
}
