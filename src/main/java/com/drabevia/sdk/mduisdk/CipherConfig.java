package com.drabevia.sdk.mduisdk;

/**
 * 参数加密的配置（服务端用同一密钥解密 sign）
 */
public final class CipherConfig {
    public static final String KEY = "mdtecsdk20200101";
    public static final String THEME_COLOR = "mdtec_theme_color";

    public static String getAlgorithm() {
        return "AES";
    }

    public static String getTransformation() {
        return "AES/ECB/PKCS5Padding";
    }
}
