/* Stand-in for the cmgame SDK's ReportManager (not served), plain: no report service, so a click is logged. */
package com.cmcm.cmgame.report;

import android.util.Log;

import java.util.List;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reportClick(String gameId, List<String> typeTags, String page, String source, String recommendSource,
                            int position, int subPosition) {
        Log.i("cmgame", "click " + gameId + " tags=" + typeTags + " page=" + page + " source=" + source
                + " recommend=" + recommendSource + " at " + position + "/" + subPosition);
    }
}
