package com.galtevio.migu.widget.barview;

/** One bar of BarView: its height as a fraction of the tallest (0..1) and its label. */
public class BarBean {
    private final double value;
    private final String text;

    public BarBean(double value, String text) {
        this.value = value;
        this.text = text;
    }

    public double getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
