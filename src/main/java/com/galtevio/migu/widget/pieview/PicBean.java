package com.galtevio.migu.widget.pieview;

/** One slice of PieChartView: its amount (share of the total), label and colour. */
public class PicBean {
    private final double value;
    private final String text;
    private final int color;

    public PicBean(double value, String text, int color) {
        this.value = value;
        this.text = text;
        this.color = color;
    }

    public double getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
