/*
 * Declares an empty class in the schedule package, with no members.
 */
package com.tornevik.wc2015.dataclass.schedule;

public class TempDataParsing {
}
