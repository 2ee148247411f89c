/*
 * Application subclass whose only addition is a static accessor for the preferences file mode.
 */
package com.jalrinor.app;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {

    /**
     * The mode in which the app opens its preferences files.
     */
    public static int getConMode() {
        return Context.MODE_PRIVATE;
    }

}
