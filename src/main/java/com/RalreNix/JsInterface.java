/*
 * Bridges JavaScript running in a WebView to the hosting MainActivity. It exposes the device
 * language, a short vibration, and a best-score record that is saved as a string in the activity's
 * private preferences. The two Play Services methods parse the stored record into the activity's
 * currentRecord and set IsLeaderBoardConnect to pick the leaderboard or the achievements action.
 * They then run that action at once if the client is connected, or otherwise only start a
 * connection.
 */
package com.RalreNix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.webkit.JavascriptInterface;

public class JsInterface {

    private MainActivity context;

    public JsInterface (MainActivity context) {
        this.context = context;
    }
    @JavascriptInterface
    public String getDeviceLanguage() {
        return this.context.getDeviceLanguage();
    }

    @JavascriptInterface
    public void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @JavascriptInterface
    public String GetRecord() {
        String record = Load_pref("record");
        // An empty string means no record was ever saved; returning "0" keeps Integer.parseInt in
        // the Play Services methods from throwing on a first run.
        if(record.length() == 0) {
            record = "0";
        }
        return record;
    }

    @JavascriptInterface
    public void SetRecord(String record) {
        Save_pref("record", record);
    }

    @JavascriptInterface
    public void setPlayServicesScore() {
        // SetRecord stores any string, so a non-numeric record makes parseInt throw
        // NumberFormatException here.
        this.context.currentRecord = Integer.parseInt(this.GetRecord());
        // The flag is set before connect() so it is already in place when the connection
        // completes.
        this.context.IsLeaderBoardConnect = true;
        if (this.context.mGoogleApiClient.isConnected()) {
            this.context.setGooglePlayLeaderboardScore();
        } else {
            this.context.mGoogleApiClient.connect();
        }
    }

    @JavascriptInterface
    public void setPlayServicesAch() {
        this.context.IsLeaderBoardConnect = false;
        this.context.currentRecord = Integer.parseInt(this.GetRecord());
        if (this.context.mGoogleApiClient.isConnected()) {
            this.context.unlockAchievements();
        } else {
            this.context.mGoogleApiClient.connect();
        }
    }


    private String Load_pref(String key) {
        SharedPreferences prefs = context.getPreferences(Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }


    private void Save_pref(String key, String value) {
        SharedPreferences prefs = context.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes synchronously, so the record is stored before SetRecord returns to
        // JavaScript.
        editor.commit();
    }


}
