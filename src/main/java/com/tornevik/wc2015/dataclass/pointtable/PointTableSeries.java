/*
 * Wraps one list of PointTableSeriesData, stored and returned by reference, and null until set.
 */
package com.tornevik.wc2015.dataclass.pointtable;

import java.util.List;

public class PointTableSeries {

    private List<PointTableSeriesData> pointsTable;

    public List<PointTableSeriesData> getPointsTable() {
        return pointsTable;
    }

    public void setPointsTable(List<PointTableSeriesData> pointsTable) {
        this.pointsTable = pointsTable;
    }
}
