/*
 * Empty class with no fields or methods.
 */
package com.evrovex.game.utils;

public class Notes {
}
