/* Stand-in for the cmgame SDK's IGameAdCallback (com.cmcm.cmgame, not served): see CmGameSdk. */
package com.cmcm.cmgame;

public interface IGameAdCallback {
    void onGameAdAction(String gameId, int adType, int adAction);
}
