package com.evrovex.matches.utils;

import android.content.Context;

import com.evrovex.debug.Print;
import com.evrovex.matches.models.Match;
import com.evrovex.utils.Alerts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchUtils {

    /**
     * Total winning prize.
     * Prize type 2: Kill Wise
     * Any other prize type: Rank Wise
     * */
    public static String getTotalPrizeMoney(Context c, Match m) {

        // Returns the match's total prize as display text. Prize type "2" multiplies the kill
        // prize by a kill count. Every other type sums the "prize" values in the rank array.
        String finalAmount;

        double finalCost = 0;

        // Prize type, type and max players are compared or parsed directly, so each must be
        // non-null. Max players and kill prize must also be numeric.
        if (m.getPrizeType().equals("2")) { // prize type is kill wise

            // The default kill count is max players minus one. Type "2" multiplies players by 4
            // and type "3" by 2 first. Example: 25 players, type "2", kill prize 5 gives 99 × 5 =
            // 495.
            int killWinners = Integer.parseInt(m.getMaxPlayers()) - 1;

            if (m.getType().equals("2")) {
                killWinners = (Integer.parseInt(m.getMaxPlayers()) * 4) - 1;
            } else if (m.getType().equals("3")) {
                killWinners = (Integer.parseInt(m.getMaxPlayers()) * 2) - 1;
            }

            finalCost = killWinners * Double.parseDouble(m.getKillPrize());

        } else { // prize type is rank wise

            // On a JSON error the sum collected so far is kept, logged and shown as a toast. An
            // empty array gives 0.
            try {
                JSONArray ranks = new JSONArray(m.getRankPrize());

                for (int i=0; i<ranks.length(); i++) {
                    String amount = ranks.getJSONObject(i).getString("prize");
                    finalCost += Double.parseDouble(amount);
                }

            } catch (JSONException e) {
                Print.e(c, e.getMessage(), "getTotalPrizeMoney");
                Alerts.toast(c, e.getMessage());
            }
        }

        // String.valueOf gives "495.0" here, which formatAmount turns into "495".
        finalAmount = String.valueOf(finalCost);

        return formatAmount(finalAmount);
    }

    /**
     * Drops the fraction only when it is "0" or "00". "12.5" and whole numbers without a dot come
     * back unchanged.
     */
    private static String formatAmount(String finalAmount) {
        if (finalAmount.contains(".")) {
            String[] divide = finalAmount.split("\\.");
            String beforeDecimal = divide[0];
            String afterDecimal = divide[1];

            if (afterDecimal.equals("0") || afterDecimal.equals("00")) {
                return beforeDecimal;
            }
        }
        return finalAmount;
    }

    /**
     * Function to find prize money using rank wise prize array string
     * The array string must be well formatted and must have rank & prize key
     * */
    public static String findPrizeMoneyUsingRank(String rankPrizeArrStr, String targetRank) {
        try {
            // Convert the string to a JSONArray
            JSONArray jsonArray = new JSONArray(rankPrizeArrStr);

            // Iterate through the JSONArray to find the matching rank
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Ranks match as exact strings, so "1" and "01" differ. The first matching entry
                // wins.
                if (jsonObject.has("rank") && jsonObject.getString("rank").equals(targetRank)) {
                    return jsonObject.optString("prize", "Prize not available");
                }
            }
            return "Rank not found";
        } catch (Exception e) {
            return "Invalid JSON input or error: " + e.getMessage();
        }
    }


}
