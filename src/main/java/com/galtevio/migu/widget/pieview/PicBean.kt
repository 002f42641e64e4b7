package com.galtevio.migu.widget.pieview

/** One slice of PieChartView: its amount, label and fill colour. */
data class PicBean(val value: Double, val text: String, val color: Int)
