/*
 * Declares an empty class in this package, with no members.
 */
package com.tornevik.wc2015.dataclass.pointtable;

public class TempDataParsing {
}
