/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
 * a pie's slices and how their values are shown.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData {
    private IPieDataSet dataSet;
    private boolean drawValues = true;
    private int valueTextColor = 0xFF000000;
    /**
     * Left null by default, while MPAndroidChart falls back to its default formatter when none is
     * set.
     */
    private IValueFormatter valueFormatter;

    public void setDataSet(IPieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public IPieDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
