/* Stand-in for the cmgame SDK's GameCache (not served): the games, read once from the resource cmgame/games.json. */
package com.cmcm.cmgame.cache;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameCache {
    private static Map<String, GameInfo> games;

    private GameCache() {
    }

    private static synchronized Map<String, GameInfo> games() {
        if (games == null) {
            games = new LinkedHashMap<>();
            try (Reader in = new InputStreamReader(
                    GameCache.class.getClassLoader().getResourceAsStream("cmgame/games.json"), StandardCharsets.UTF_8)) {
                for (GameInfo game : new Gson().fromJson(in, GameInfo[].class)) {
                    games.put(game.getGameId(), game);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cmgame/games.json unreadable", e);
            }
        }
        return games;
    }

    public static GameInfo getGameInfo(String gameId) {
        return games().get(gameId);
    }

    /** The ids in list order, for GameView. */
    public static List<String> getGameIds() {
        return new ArrayList<>(games().keySet());
    }
}
