package com.galtevio.migu.app.utils;

/**
 * The app's name for the IO helpers: everything (readString, close, copy, writeString) is
 * com.galretix.update.IoUtil's.
 */
public class IoUtil extends com.galretix.update.IoUtil {
}
