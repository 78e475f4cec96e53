/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
 * the slices of a pie and their colours.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public interface IPieDataSet {
    List<PieEntry> getEntries();

    int getColor(int index);
}
