package com.peldaria;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows the about text of the application.
 */
public class AboutUs extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
