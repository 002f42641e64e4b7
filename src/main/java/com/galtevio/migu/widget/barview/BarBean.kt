package com.galtevio.migu.widget.barview

/** One bar of BarView: its height as a fraction of the tallest (0..1) and its label. */
data class BarBean(val value: Double, val text: String)
