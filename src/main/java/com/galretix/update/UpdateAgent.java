package com.galretix.update;

/**
 * 更新配置: the channel and the address the update check asks.
 */
public class UpdateAgent {
    private static String sChannel = "";
    private static String sUpdateUrl;

    public static void setChannel(String channel) {
        sChannel = channel == null ? "" : channel;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static void setUpdateUrl(String updateUrl) {
        sUpdateUrl = updateUrl;
    }

    public static String getUpdateUrl() {
        return sUpdateUrl;
    }
}
