/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
 * how a slice's value is written.
 */
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
