/*
 * Base activity that reports its start and stop to Google Analytics and owns a Google API client
 * for Plus and Games. Callers set currentRecord and IsLeaderBoardConnect, then call the
 * leaderboard or achievements method directly when connected, or call connect(). onConnected reads
 * the same flag to run the chosen method after connecting. A failed connection that has a
 * resolution launches the resolution UI under REQUEST_CODE_RESOLVE_ERR. isGoogleGamesApi lets a
 * subclass's result handling reconnect after a successful resolution and recognise the request
 * codes used here.
 */
package com.RalreNix;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

public class myTrackedActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public GoogleApiClient mGoogleApiClient;
    protected static final int REQUEST_CODE_RESOLVE_ERR = 0;
    protected static final int REQUEST_LEADERBOARD = 4;
    private static String LEADERBOARD_ID;
    private static final int REQUEST_ACHIEVEMENTS = 5;
    /**
     * false is the default, so a connection made without the flag set runs unlockAchievements.
     */
    public boolean IsLeaderBoardConnect = false;
    /**
     * The score submitted to the leaderboard and used to count achievements to unlock.
     */
    public int currentRecord = 0;

    ConnectionResult mConnectionResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EasyTracker.getInstance().setContext(this);
        // The client is only built here; it connects later, when a caller asks for it.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        }

        @Override
        protected void onStart() {
        super.onStart();

        // Report the activity start to Analytics
        EasyTracker.getInstance().activityStart(this);
        }

        @Override
        protected void onStop() {
        super.onStop();
        // Stop the analytics tracking
        EasyTracker.getInstance().activityStop(this);
        }


    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Without a resolution nothing is launched, and the result is only kept in
        // mConnectionResult.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the client simply tries to connect
                // again.
                mGoogleApiClient.connect();
            }
        }
        mConnectionResult = result;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if(this.IsLeaderBoardConnect) {
            this.setGooglePlayLeaderboardScore();
        } else {
            this.unlockAchievements();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.v("hi", "onConnectionSuspended: " + cause);
    }

    public void setGooglePlayLeaderboardScore() {
        LEADERBOARD_ID = getResources().getString(R.string.leaderboard_id);
        Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID, this.currentRecord);
        // The score is submitted first and then the leaderboard screen opens, with its result
        // coming back under REQUEST_LEADERBOARD.
        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, LEADERBOARD_ID), REQUEST_LEADERBOARD);
    }

    public void unlockAchievements() {
        String[] achievementIds = {
                getResources().getString(R.string.achievement_1),
                getResources().getString(R.string.achievement_2),
                getResources().getString(R.string.achievement_3),
                getResources().getString(R.string.achievement_4),
                getResources().getString(R.string.achievement_5)
        };

        // one achievement per 30 points
        int numOfAchievements = this.currentRecord / 30;

        // For example, a record of 95 gives 95 / 30 = 3 and unlocks the first three; a record of
        // 200 gives 6, but the array bound stops the loop at 5.
        for (int i = 0; i < numOfAchievements && i < achievementIds.length; i++) {
            Games.Achievements.unlock(mGoogleApiClient, achievementIds[i]);
        }
        // The achievements screen opens even when the record is below 30 and nothing was unlocked.
        startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);

    }


    /**
     * Returns true when the request code belongs to this class's Games flow. Only a resolution
     * that returns RESULT_OK clears the stored failure and reconnects.
     */
    public boolean isGoogleGamesApi(int requestCode, int resultCode) {
        boolean res = true;
        if (requestCode == REQUEST_CODE_RESOLVE_ERR && resultCode == RESULT_OK) {
            mConnectionResult = null;
            mGoogleApiClient.connect();
        } else if(requestCode == REQUEST_CODE_RESOLVE_ERR || requestCode == REQUEST_LEADERBOARD || requestCode == REQUEST_ACHIEVEMENTS) {
        } else {
            res = false;
        }
        return res;

    }

}
