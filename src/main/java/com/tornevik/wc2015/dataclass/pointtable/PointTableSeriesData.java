package com.tornevik.wc2015.dataclass.pointtable;

/**
 * The element type of PointTableSeries.pointsTable. Nothing reads its members, so it has none.
 */
public class PointTableSeriesData {
}
