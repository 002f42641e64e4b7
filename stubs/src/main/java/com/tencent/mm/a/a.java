/* Stand-in for com.tencent.mm.a.a of the old WeChat libammsdk (not served): h() is the MD5 hex digest of the
 * UTF-8 text, as com/tencent/mm/sdk/b/d.java calls it. */
package com.tencent.mm.a;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a {
    public String h(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
