/* Stand-in for the cmgame mini-game SDK (com.cmcm.cmgame, not served), plain: no game engine or game service.
 * init(Application, IImageLoader) is its start; the games come from cmgame/games.json (GameCache), GameView lists
 * them, and a game "played" in a dialog reports the click and, when closed, the seconds played to the callbacks. */
package com.cmcm.cmgame;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class CmGameSdk {
    private static Application app;
    private static IImageLoader imageLoader;
    private static IAppCallback gameClickCallback;
    private static IGamePlayTimeCallback gamePlayTimeCallback;
    private static IGameAccountCallback gameAccountCallback;

    private CmGameSdk() {
    }

    public static void init(Application application, IImageLoader loader) {
        app = application;
        imageLoader = loader;
    }

    public static IImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Makes (first time) or restores the local game account, then hands it to the account callback. */
    public static void initCmGameAccount() {
        if (app == null) return;
        SharedPreferences prefs = app.getSharedPreferences("cmgame_sdk", 0);
        String account = prefs.getString("account", null);
        if (account == null) {
            account = "{\"uid\":\"" + UUID.randomUUID() + "\"}";
            prefs.edit().putString("account", account).apply();
        }
        final String info = account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameAccountCallback != null) gameAccountCallback.onGameAccount(info);
            }
        });
    }

    public static void setGameClickCallback(IAppCallback callback) {
        gameClickCallback = callback;
    }

    public static void removeGameClickCallback() {
        gameClickCallback = null;
    }

    public static void setGamePlayTimeCallback(IGamePlayTimeCallback callback) {
        gamePlayTimeCallback = callback;
    }

    public static void removeGamePlayTimeCallback() {
        gamePlayTimeCallback = null;
    }

    public static void setGameAccountCallback(IGameAccountCallback callback) {
        gameAccountCallback = callback;
    }

    public static void removeGameAccountCallback() {
        gameAccountCallback = null;
    }

    /** The games here show no ads, so no ad callback is ever held; nothing to remove. */
    public static void removeGameAdCallback() {
    }

    static void reportGameClick(String gameName, String gameId) {
        if (gameClickCallback != null) gameClickCallback.gameClickCallback(gameName, gameId);
    }

    static void reportPlayTime(String gameId, int seconds) {
        if (gamePlayTimeCallback != null) gamePlayTimeCallback.gamePlayTimeCallback(gameId, seconds);
    }
}
