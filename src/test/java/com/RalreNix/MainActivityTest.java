/*
 * Robolectric tests that starting MainActivity loads the bundled page and registers the bridge,
 * and that the bridge's record, language and vibrate calls reach preferences, locale and the
 * vibrator. The static helpers, which GamesTest also uses, start a fully set-up activity and pull
 * its WebView and bridge back out.
 */
package com.RalreNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static ShadowWebView webView(MainActivity activity) {
        // setContentView put the WebView at index 0 of the content frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0));
    }

    static JsInterface bridge(MainActivity activity) {
        return (JsInterface) webView(activity).getJavascriptInterface("Android");
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startLoadsPageAndRegistersBridge() throws Exception {
        MainActivity activity = start();
        assertEquals("file:///android_asset/index.html", webView(activity).getLastLoadedUrl());
        // Throws if index.html is missing from assets, so the loaded URL points at a real file.
        activity.getAssets().open("index.html").close();
        assertTrue(webView(activity).getJavascriptInterface("Android") instanceof JsInterface);
    }

    @Test
    public void recordIsKeptInPreferences() {
        assertEquals("0", bridge(start()).GetRecord());
        // Each start makes a new activity, so the 42 read back must come from storage, not from
        // the instance.
        bridge(start()).SetRecord("42");
        assertEquals("42", bridge(start()).GetRecord());
    }

    @Test
    @Config(qualifiers = "fr")
    public void languageFollowsLocale() {
        assertEquals("fr", bridge(start()).getDeviceLanguage());
    }

    @Test
    public void vibrateRunsVibrator() {
        MainActivity activity = start();
        bridge(activity).vibrate();
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
