/*
 * Marker event with no fields, so subscribers recognise it by its type alone.
 */
package com.galtevio.migu.common.event

class RefreshBindPhoneEvent {
    constructor() {}

}
