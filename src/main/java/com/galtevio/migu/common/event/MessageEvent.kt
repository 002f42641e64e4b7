/*
 * Event carrying an arbitrary payload; the no-argument constructor leaves data null.
 */
package com.galtevio.migu.common.event

class MessageEvent {
    var data: Any? = null

    constructor() {}

    constructor(data: Any?) {
        this.data = data
    }
}
