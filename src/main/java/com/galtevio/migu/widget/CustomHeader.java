/*
 * A refresh header identical to ClassicsHeader, offering only the constructor that takes a
 * context.
 */
package com.galtevio.migu.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CustomHeader extends ClassicsHeader {

    public CustomHeader(Context context) {
        super(context);
    }
}
