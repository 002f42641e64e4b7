/* Stand-in for the cmgame SDK's IAppCallback (com.cmcm.cmgame, not served): see CmGameSdk. */
package com.cmcm.cmgame;

public interface IAppCallback {
    void gameClickCallback(String gameName, String gameId);
}
