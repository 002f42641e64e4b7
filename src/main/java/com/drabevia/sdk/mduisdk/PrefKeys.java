package com.drabevia.sdk.mduisdk;

/**
 * AdManager.getValue 读取的键名
 */
public final class PrefKeys {
    public static final String CID = AdKeys.CID;
    public static final String CUID = AdKeys.CUID;
    public static final String SECRET_KEY = AdKeys.APP_KEY;
}
