package com.drabevia.sdk.mduisdk;

/**
 * 按类型与名称取SDK资源ID（R.layout / R.id ...）
 */
public final class ResourceHelper {
    public static int getResourceId(String type, String name) {
        try {
            return Class.forName(R.class.getName() + "$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
