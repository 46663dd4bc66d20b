/*
 * Gates entry to the main screen on a stored protocol-acceptance flag. Without the flag a
 * ProtocolDialog is shown; with it the app moves straight to MainActivity and this screen
 * finishes.
 */
package com.dortatra.xjddzhzpp;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.dortatra.xjddzhzpp.protocol.ProtocolDialog;

public class LauncherActivity extends AppCompatActivity {
    private Boolean forceGoHome = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        Boolean haveProtocolAccepted = SharedPreferencesHelper.getInstance(this).getBooleanValue(SharedPreferencesHelper.HAVE_PROTOCOL_ACCEPTED);
        if (!haveProtocolAccepted){
            ProtocolDialog protocolDialog = new ProtocolDialog(this,this);
            protocolDialog.show();
        }else {
            forwardHome();
        }
    }

    /**
     * Public route to the same navigation that the accepted path uses.
     */
    public void init(){
        forwardHome();
    }

    /**
     * Re-reads the flag on every resume, so an acceptance stored while this screen is up leads on
     * to MainActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Boolean haveProtocolAccepted = SharedPreferencesHelper.getInstance(this).getBooleanValue(SharedPreferencesHelper.HAVE_PROTOCOL_ACCEPTED);
        if (haveProtocolAccepted){
            forwardHome();
        }
    }

    /**
     * Starts MainActivity with a scene transition from this activity, then finishes so that Back
     * does not return here.
     */
    private void forwardHome() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, transitionActivityOptions.toBundle());
        LauncherActivity.this.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
