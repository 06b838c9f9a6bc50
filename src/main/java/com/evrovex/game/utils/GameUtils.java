/*
 * Computes the timer state of a timed game round from the current clock and returns it as a map
 * holding a progress value and the remaining time. The screen-capture method has an empty body.
 */
package com.evrovex.game.utils;

import android.content.Context;

import com.evrovex.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class GameUtils {

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void disableScreenRecordingOrCapturing(Context ctx) {
        // Currently does nothing.
    }

    /**
     * gameDuration must be at least tickingInterval, or gameDuration / tickingInterval is 0 and
     * the integer division below throws ArithmeticException.
     */
    public static Map<String, Integer> getCurrProgNRemainingTm(
            long gameStartTm,
            long gameEndTm,
            int gameDuration,
            int maxTmUnrelatedDuration,
            int tickingInterval
    ) {
        int timeRemainingForCurrentGame;
        int currentProgress;

        long currentTm = TimeUtils.currentTimeMillis();
        if (currentTm >= gameEndTm) {
            timeRemainingForCurrentGame = 0;
            currentProgress = maxTmUnrelatedDuration;
        } else {
            long timeElapsed = currentTm - gameStartTm;
            long timeRemaining = gameEndTm - currentTm;

            // Treats a round that started more than gameDuration ago as finished, even when
            // gameEndTm is still ahead.
            if (timeElapsed >= gameDuration) {
                timeRemainingForCurrentGame = 0;
                currentProgress = maxTmUnrelatedDuration;
            } else {
                // Example: gameDuration 30000, tickingInterval 1000, maxTmUnrelatedDuration 100,
                // timeRemaining 12300. Then remainingIntervals = ceil(12.3) = 13, the step is 100
                // / 30 = 3 after integer division, progress = 100 - 3*13 = 61, and the remaining
                // time rounds down to 12000.
                int remainingIntervals = (int) Math.ceil((double) timeRemaining / tickingInterval);
                currentProgress = maxTmUnrelatedDuration -
                        (maxTmUnrelatedDuration / (gameDuration / tickingInterval)) *
                                remainingIntervals;
                timeRemainingForCurrentGame = (int) (timeRemaining / tickingInterval) * tickingInterval;
                if (timeRemainingForCurrentGame < 0) {
                    timeRemainingForCurrentGame = 0;
                }
            }
        }
        // Callers look the values up by these exact key strings, so the keys must not change.
        Map<String, Integer> mMap = new HashMap<>();
        mMap.put(
                "timeRemainingForCurrentGame",
                timeRemainingForCurrentGame
        );
        mMap.put(
                "currentProgress",
                currentProgress
        );
        return mMap;
    }
}
