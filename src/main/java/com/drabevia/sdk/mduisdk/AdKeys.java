package com.drabevia.sdk.mduisdk;

/**
 * SDK的键名、配置与服务器地址
 */
public final class AdKeys {
    public static final String PREFS_NAME = "mdtec_sdk";
    public static final String CID = "mdtec_cid";
    public static final String CUID = "mdtec_cuid";
    public static final String APP_KEY = "mdtec_app_key";
    // 下载成功的统计类型
    public static final String STAT_TYPE = "3";

    /**
     * 所有接口共用的服务器地址：系统属性 migu.server，默认本机
     */
    public static String baseUrl() {
        String base = System.getProperty("migu.server", "http://127.0.0.1:8080/");
        return base.endsWith("/") ? base : base + "/";
    }

    public static String url(String path) {
        return baseUrl() + path;
    }

    // 应用市场搜索后监测安装的服务（以反射方式启动）
    public static String getServiceClassName() {
        return "com.drabevia.sdk.mduisdk.MarketMonitorService";
    }
}
