/*
 * Returns fixed zero text for any amount that parses to zero, such as "0" or "0.000", and
 * otherwise the input unchanged; null or non-numeric input throws.
 */
package com.evrovex.wallet.utils;

public class WalletUtils {
    public static String setInrBalanceAmountText(String amount) {
        if (Double.parseDouble(amount) == 0D) {
            return "0.00";
        } else {
            return amount;
        }
    }

    public static String setCoinsBalanceAmountText(String amount) {
        if (Double.parseDouble(amount) == 0D) {
            return "00";
        } else {
            return amount;
        }
    }
}
