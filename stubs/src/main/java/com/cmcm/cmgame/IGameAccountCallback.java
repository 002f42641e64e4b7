/* Stand-in for the cmgame SDK's IGameAccountCallback (com.cmcm.cmgame, not served): see CmGameSdk. */
package com.cmcm.cmgame;

public interface IGameAccountCallback {
    void onGameAccount(String loginInfo);
}
