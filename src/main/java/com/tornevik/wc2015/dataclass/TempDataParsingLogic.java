/*
 * Declares an empty class with no fields or methods.
 */
package com.tornevik.wc2015.dataclass;

public class TempDataParsingLogic {
}
