// Stand-in for Play Games: boards and achievements live in the signed-in client.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;

public final class Games {
    public static final Object API = "games";
    public static final Object SCOPE_GAMES = "games.scope";

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String id, long score) {
            // Keeps the highest score locally; real boards rank on the server and may favour lower
            // scores.
            client.scores.merge(id, score, Math::max);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String id) {
            return new Intent("games.LEADERBOARD").putExtra("id", id).putExtra("score", client.scores.get(id));
        }
    }

    public static final class Achievements {
        public static void unlock(GoogleApiClient client, String id) {
            client.achievements.add(id);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("games.ACHIEVEMENTS").putStringArrayListExtra("unlocked", new ArrayList<>(client.achievements));
        }
    }
}
