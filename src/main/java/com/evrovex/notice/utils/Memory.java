/*
 * Limits a notice counter view to once per calendar day by storing the date it was last shown as a
 * "dd/MM/yyyy" string in Prefs.
 */
package com.evrovex.notice.utils;

import android.content.Context;

import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;

public class Memory {

    public static void updateLastNoticeCounterViewShown(Context ctx){
        String currentDate = TimeUtils.currentDate("dd/MM/yyyy");
        Prefs pref = new Prefs(ctx);
        pref.saveString("last_notice_viewed_at", currentDate);
    }

    /**
     * A plain string comparison, so any saved date other than today returns true; for example
     * "04/03/2024" saved, "05/03/2024" now, gives true.
     */
    public static boolean isNoticeCounterViewShowingRequired(Context ctx){
        Prefs pref = new Prefs(ctx);
        String last = pref.getString("last_notice_viewed_at");
        String currentDate = TimeUtils.currentDate("dd/MM/yyyy");
        return !last.equalsIgnoreCase(currentDate);
    }

}
