/* Stand-in for com.tencent.mm.sdk.b.c of the old WeChat libammsdk (not served): the string cache that
 * com/tencent/mm/sdk/b/d.java reads and fills, backed by a map. */
package com.tencent.mm.sdk.b;

import java.util.HashMap;
import java.util.Map;

public class c {
    private final Map<String, String> map = new HashMap<>();

    public synchronized boolean a(String key) {
        return map.containsKey(key);
    }

    public synchronized String get(String key) {
        return map.get(key);
    }

    public synchronized void put(String key, String value) {
        map.put(key, value);
    }
}
