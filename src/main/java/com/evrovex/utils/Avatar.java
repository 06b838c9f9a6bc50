/*
 * Chooses a background color resource for avatars at random, avoiding an immediate repeat of the
 * previous pick. The previous pick is persisted in a per-app SharedPreferences file.
 * getAvatarBgColor draws one of six colors, compares it with the stored last color, swaps it if
 * they match, then saves the result. Each call opens the same preferences file twice through new
 * Avatar instances.
 */
package com.evrovex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import in.staria.R;

import java.util.Random;

public class Avatar {

    private final SharedPreferences prefs;

    public Avatar(Context ctx) {
        // The file name comes from the app name with its spaces removed, e.g. "My App" becomes
        // "MyApp_shared_prefs", so renaming the app switches to a fresh file.
        String sharedPrefsKey = ctx.getString(R.string.app_name).trim().replace(" ", "") + "_shared_prefs";
        prefs = ctx.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE);
    }

    public void saveLastBgColor(int pid) {
        prefs.edit().putInt("bg_color", pid).apply();
    }

    public int getLastBgColor() {
        // Returns -1 when nothing has been saved yet.
        return prefs.getInt("bg_color", -1);
    }

    public static int getAvatarBgColor(Context ctx) {
        // Generate a random number between 0 and 5 (inclusive)
        int min = 0, max = 5;
        Random random = new Random();
        // nextInt(6) yields 0 to 5, which together with the offset of 0 gives one case per color
        // below.
        int randomNumber = random.nextInt((max - min) + 1) + min;

        // This default is only kept if the switch matches none of the cases.
        int color = R.color.colorBlue;

        switch (randomNumber) {
            case 0: {
                color = R.color.color_amber;
                break;
            }
            case 1: {
                color = R.color.color_red;
                break;
            }
            case 2: {
                color = R.color.color_green;
                break;
            }
            case 3: {
                color = R.color.colorBlue;
                break;
            }
            case 4: {
                color = R.color.colorViolet;
                break;
            }
            case 5: {
                color = R.color.colorPink;
                break;
            }
        }

        // Avoid repeating the previously used color
        int lastColor = new Avatar(ctx).getLastBgColor();
        // On a repeat, the color becomes amber unless amber itself repeated, in which case it
        // becomes red. For example, last blue and drawn blue gives amber, while last amber and
        // drawn amber gives red, so the later branches are not reached.
        if (color == lastColor) {
            if (color != R.color.color_amber) {
                color = R.color.color_amber;
            } else if (color != R.color.color_red) {
                color = R.color.color_red;
            } else if (color != R.color.color_green) {
                color = R.color.color_green;
            } else {
                if (color != R.color.colorBlue) {
                    color = R.color.colorBlue;
                } else if (color != R.color.colorViolet) {
                    color = R.color.colorViolet;
                } else if (color != R.color.colorPink) {
                    color = R.color.colorPink;
                }
            }
        }

        // The chosen color is saved so the next call can avoid it.
        new Avatar(ctx).saveLastBgColor(color);

        return color;
    }
}
