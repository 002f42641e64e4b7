package com.galretix.update;

/**
 * 版本信息: what the update check returned, and whether it is newer than the running app.
 */
public class UpdateInfo {
    public boolean hasUpdate;
    public int versionCode;
    public String versionName;
    public String content;
    public String downloadUrl;
}
