/*
 * Robolectric tests of the Play Games path through the JsInterface bridge, run against the stubbed
 * client. A stored record must reach the leaderboard screen and unlock achievements, and a failed
 * sign-in must start its resolution and connect again once that returns RESULT_OK. Each test reads
 * the screens the activity opens from the shadow's queue of activities started for result.
 */
package com.RalreNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.common.ConnectionResult;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Field initializers run once per test, so every test gets a new activity and client with no
     * scores or achievements.
     */
    MainActivity activity = MainActivityTest.start();
    JsInterface bridge = MainActivityTest.bridge(activity);

    /**
     * Takes the next queued request off the shadow, so each call sees a later one.
     */
    IntentForResult next() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void leaderboardSubmitsRecordAndOpens() {
        bridge.SetRecord("95");
        // A second submit of the same record must still open the board showing 95.
        for (int call = 0; call < 2; call++) {
            bridge.setPlayServicesScore();
            IntentForResult shown = next();
            assertEquals(4, shown.requestCode);
            assertEquals(activity.getString(R.string.leaderboard_id), shown.intent.getStringExtra("id"));
            assertEquals(95, shown.intent.getLongExtra("score", 0));
        }
    }

    @Test
    public void achievementsFollowRecord() {
        List<String> ids = List.of(activity.getString(R.string.achievement_1), activity.getString(R.string.achievement_2),
                activity.getString(R.string.achievement_3), activity.getString(R.string.achievement_4), activity.getString(R.string.achievement_5));
        bridge.SetRecord("95");
        bridge.setPlayServicesAch();
        IntentForResult shown = next();
        assertEquals(5, shown.requestCode);
        assertEquals(ids.subList(0, 3), shown.intent.getStringArrayListExtra("unlocked"));
        bridge.SetRecord("200");
        bridge.setPlayServicesAch();
        assertEquals(ids, next().intent.getStringArrayListExtra("unlocked"));
    }

    @Test
    public void resolvedSignInReconnects() {
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        activity.onConnectionFailed(new ConnectionResult(4, resolution));
        assertEquals(0, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertFalse(activity.mGoogleApiClient.isConnected());
        // Request code 0 with RESULT_OK makes the activity connect again, and the next screen then
        // has code 5, the code the achievements screen uses above.
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        assertEquals(5, next().requestCode);
        assertFalse(activity.isGoogleGamesApi(7, Activity.RESULT_OK));
    }
}
