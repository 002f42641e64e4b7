/*
 * Field-less event that JingleStoreActivity posts when page script calls finish(true).
 */
package com.galtevio.migu.common.event

class WebViewRefreshEvent {
    constructor() {}

}
