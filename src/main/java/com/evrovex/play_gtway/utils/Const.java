/*
 * Process-wide mutable state for the Play purchase gateway: a flag saying the gateway is already
 * opening, and the id of the product currently being bought.
 */
package com.evrovex.play_gtway.utils;

import java.io.Serializable;

public class Const implements Serializable {

    public static boolean IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = false;
    public static String CURRENT_GATEWAY_PRODUCT_ID = "";
}
