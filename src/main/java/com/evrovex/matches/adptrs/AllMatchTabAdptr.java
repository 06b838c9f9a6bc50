/*
 * Creates a fresh fragment for each of the pager's three fixed positions. The FragmentStateAdapter
 * base owns the created fragments and their saved state.
 */
package com.evrovex.matches.adptrs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evrovex.matches.frags.OnGoingFrag;
import com.evrovex.matches.frags.ResultsFrag;
import com.evrovex.matches.frags.UpcomingFrag;

/**
 * The three match tabs of AllMatchesAct, in the order of its tab titles: upcoming, ongoing,
 * results.
 */
public class AllMatchTabAdptr extends FragmentStateAdapter {

    public AllMatchTabAdptr(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 falls to ResultsFrag. getItemCount keeps positions within
        // 0 to 2.
        switch (position) {
            case 0:
                return new UpcomingFrag();
            case 1:
                return new OnGoingFrag();
            default:
                return new ResultsFrag();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
