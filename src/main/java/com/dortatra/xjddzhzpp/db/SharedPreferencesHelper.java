/*
 * Wraps one private preference file, my_prefs, behind a lazily created singleton with typed string
 * and boolean accessors; writes use apply, which updates the in-memory values at once and saves to
 * disk in the background.
 */
package com.dortatra.xjddzhzpp.db;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    public static final String HAVE_PROTOCOL_ACCEPTED = "have_protocol_accepted";
    private static SharedPreferencesHelper instance;
    private SharedPreferences sharedPreferences;


    private SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context);
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * A null value fails when it is unboxed into putBoolean's boolean parameter.
     */
    public void putBooleanValue(String key, Boolean value){
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as false, so HAVE_PROTOCOL_ACCEPTED counts as not accepted until true is
     * stored for it.
     */
    public Boolean getBooleanValue(String key){
        return sharedPreferences.getBoolean(key,false);
    }
}
