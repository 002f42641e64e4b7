/*
 * Event without fields, so subscribers tell it apart by its type alone.
 */
package com.galtevio.migu.common.event

class RefreshEvent {
    constructor() {}

}
