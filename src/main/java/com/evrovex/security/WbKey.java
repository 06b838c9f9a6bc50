/*
 * Recovers a string in two steps: PreWbKey Base64-decodes it, then every character is shifted down
 * by the caesar amount. For example, a shift of 1 turns 'b' into 'a'.
 */
package com.evrovex.security;

public class WbKey {

    public static String get(int caesar, String str) {
        String result = PreWbKey.get(str);
        StringBuilder r = new StringBuilder();
        char[] c = result.toCharArray();
        for (char value : c) {
            value = (char) (value - caesar);
            r.append(value);
        }
        return r.toString();
    }
}
