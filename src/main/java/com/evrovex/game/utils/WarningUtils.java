/*
 * Flashes a TextView between a warning color and its default color. The warning color is set at
 * once, and five callbacks posted to the main thread then switch the colors every 150 ms, ending
 * on the default color at 750 ms.
 */
package com.evrovex.game.utils;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class WarningUtils {

    public static void textColor(
            TextView tv,
            String defaultColor,
            String warningColor
    ) {
        // Color.parseColor needs a color string such as "#FF0000"; a bad warningColor throws here,
        // while a bad defaultColor throws only inside the first delayed callback.
        tv.setTextColor(
                Color.parseColor(
                        warningColor
                )
        );
        // Each delay counts from this call, not from the previous step, giving warning at 0,
        // default at 150, warning at 300, default at 450, warning at 600 and default at 750 ms.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> tv.setTextColor(
                                Color.parseColor(
                                        defaultColor
                                )
                        ),
                        150
                );
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> tv.setTextColor(
                                Color.parseColor(
                                        warningColor
                                )
                        ),
                        300
                );
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> tv.setTextColor(
                                Color.parseColor(
                                        defaultColor
                                )
                        ),
                        450
                );
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> tv.setTextColor(
                                Color.parseColor(
                                        warningColor
                                )
                        ),
                        600
                );
        // This last step restores defaultColor; if the method is called again before it runs, the
        // callbacks of both calls interleave until the later call's final step.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> tv.setTextColor(Color.parseColor(
                                defaultColor
                        )),
                        750
                );
    }

}
