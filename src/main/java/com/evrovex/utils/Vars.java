package com.evrovex.utils;

/**
 * Checks whether text or amount strings carry a usable value, rejecting null, empty and
 * placeholder strings.
 */
public class Vars {
    public static boolean isValid(String txt) {
        return txt != null
                && !txt.isEmpty()
                && !txt.equals("'")
                && !txt.equals("''")
                && !txt.equalsIgnoreCase("null")
                && !txt.equalsIgnoreCase("'null'")
                && !txt.equals("'.'")
                && !txt.equals(".")
                && !txt.equals("[]")
                && !txt.equals("()");
    }

    /**
     * Every argument must pass, and an empty argument list leaves res false.
     */
    public static boolean isValid(String... txts) {
        boolean res = false;
        for (String txt : txts) {
            res = isValid(txt);
            if (!res) break;
        }
        return res;
    }

    /**
     * Each value must parse to at least 1e-10, so zero and negatives fail. Non-numeric text throws
     * NumberFormatException, and an empty argument list returns true.
     */
    public static boolean isValidAmnt(String... vars) {
        for (String var : vars) {
            if (var == null
                    || var.isEmpty()
                    || var.equals("null")
                    || var.equals("'null'")
                    || var.equals("''") || Double.parseDouble(var) < 0.0000000001)
                return false;
        }
        return true;
    }
}
