/*
 * Serializable holder for one app's key, version, name, URL, count and level, filled and read
 * through plain setters and getters that check nothing.
 */
package com.drabevia.sdk.mduisdk.data;

import java.io.Serializable;

public final class AppConfig implements Serializable {
    /**
     * Unset fields keep Java defaults: null for the strings and 0 for the ints.
     */
    private String appKey;
	private int appVersion;
    private String appName;
    private String appUrl;
    private int appCount;
    private int appLevel;

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public final String getAppName() {
        return appName;
    }

    /**
     * Any int is stored, including negatives; no range is enforced.
     */
    public final void setAppCount(int count) {
        this.appCount = count;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final void setAppLevel(int appLevel) {
        this.appLevel = appLevel;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public final int getAppVersion() {
        return appVersion;
    }

    public final int getAppCount() {
        return appCount;
    }

    public final int getAppLevel() {
        return appLevel;
    }

}
