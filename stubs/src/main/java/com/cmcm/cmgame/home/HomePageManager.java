/* Stand-in for the cmgame SDK's HomePageManager (not served): the listeners told when the game list is shown. */
package com.cmcm.cmgame.home;

import java.util.ArrayList;
import java.util.List;

public final class HomePageManager {
    private static final HomePageManager INSTANCE = new HomePageManager();
    private final List<PageListener> listeners = new ArrayList<>();

    public interface PageListener {
        void onPageShow();
    }

    public static HomePageManager getInstance() {
        return INSTANCE;
    }

    public void addListener(PageListener listener) {
        listeners.add(listener);
    }

    /** Called by GameView each time the list is shown. */
    public void pageShow() {
        for (PageListener listener : new ArrayList<>(listeners)) {
            listener.onPageShow();
        }
    }
}
