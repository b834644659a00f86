/*
 * Keeps resources in the saved language. Whenever the system configuration changes, it reapplies
 * the Constant.LANGUAGE flag: true or missing gives English, false gives French. This means a
 * rotation or a system locale change does not undo the user's choice.
 */
package com.peldaria;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.peldaria.constant.Constant;

import java.util.Locale;

public class MyApplication extends Application {
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLocale();
    }

    /**
     * Method that sets the locale name for the resources
     */
    private void setLocale() {
        Resources res = getResources();
        // Copying keeps every other field of the current configuration; only the locale is
        // replaced.
        Configuration conf = new Configuration(res.getConfiguration());
        SharedPreferences perf = getSharedPreferences(Constant.SETTING, MODE_PRIVATE);
        //get the current language state.
        boolean lunage = perf.getBoolean(Constant.LANGUAGE, true);
        if (!lunage) {
            conf.locale = new Locale("fr");
        } else {
            conf.locale = new Locale("en");
        }
        // set the locale in resources.
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

}
