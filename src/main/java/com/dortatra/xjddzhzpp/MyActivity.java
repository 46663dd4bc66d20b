/*
 * Shows the activity_my layout and nothing else, with no state or listeners.
 */
package com.dortatra.xjddzhzpp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
    }
}
