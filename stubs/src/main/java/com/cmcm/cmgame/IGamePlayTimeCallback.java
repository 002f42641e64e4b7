/* Stand-in for the cmgame SDK's IGamePlayTimeCallback (com.cmcm.cmgame, not served): see CmGameSdk. */
package com.cmcm.cmgame;

public interface IGamePlayTimeCallback {
    void gamePlayTimeCallback(String gameId, int playTimeInSeconds);
}
