/* Stand-in for the cmgame SDK's ExposureReporter (not served), plain: no report service, so an exposure is logged. */
package com.cmcm.cmgame.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class ExposureReporter {

    public static String formatTypeTags(List<String> tags) {
        return tags == null ? "" : TextUtils.join(",", tags);
    }

    public void report(String gameName, int position, int subPosition, String typeTags, String source,
                       int categoryId, int styleId, int sceneId, int moduleId) {
        Log.i("cmgame", "exposure " + gameName + " at " + position + "/" + subPosition + " tags=" + typeTags
                + " source=" + source + " category=" + categoryId + " style=" + styleId + " scene=" + sceneId
                + " module=" + moduleId);
    }
}
