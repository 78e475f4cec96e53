/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
 * the text in a chart's corner.
 */
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
