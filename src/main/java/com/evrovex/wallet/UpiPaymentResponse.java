package com.evrovex.wallet;

/**
 * Reads a UPI app's result string, "txnId=..&responseCode=..&Status=SUCCESS&txnRef=..";
 * keys are matched ignoring case.
 */
public class UpiPaymentResponse {

    /**
     * The txnId value, or null when the response has none.
     */
    public static String getTxnid(String response) {
        return value(response, "txnId");
    }

    /**
     * True only when Status is SUCCESS (any case).
     */
    public static boolean getStatus(String response) {
        return "SUCCESS".equalsIgnoreCase(value(response, "Status"));
    }

    private static String value(String response, String key) {
        for (String pair : response.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].trim().equalsIgnoreCase(key)) {
                return keyValue[1];
            }
        }
        return null;
    }
}
