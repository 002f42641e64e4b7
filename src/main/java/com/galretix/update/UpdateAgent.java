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

    /** The given address's path, asked of the server that the setting {@code migu.server} names (this machine by default). */
    public static String getUpdateUrl() {
        String server = System.getProperty("migu.server", "http://127.0.0.1:8080/");
        return sUpdateUrl == null ? null : server.replaceAll("/+$", "") + java.net.URI.create(sUpdateUrl).getRawPath();
    }
}
