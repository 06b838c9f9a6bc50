/*
 * Hosts the tournaments screen: a three-tab pager of match lists, with tab titles supplied by a
 * TabLayoutMediator, plus a toolbar that shows the cached coin balance. Back navigation, the
 * tutorial link and the wallet button are wired once in onCreate. onResume refreshes the balance
 * from Prefs each time the screen returns to the foreground.
 */
package com.evrovex.matches.acts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovex.activities.databinding.ActAllMatchesBinding;
import com.evrovex.coins.acts.CoinsWalletAct;
import com.evrovex.matches.adptrs.AllMatchTabAdptr;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AllMatchesAct extends AppCompatActivity {

    private ActAllMatchesBinding b;
    private final Context ctx = this;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b = ActAllMatchesBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        com.evrovex.utils.System.setHomePageEdgeToEdgeEnforcement(this, b.laytParent);
        // System back and the toolbar back button both go through onExitPressed, so closing
        // behaves the same either way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onExitPressed();
            }
        });

        b.txtToolbarTitle.setText(getString(R.string.tournaments));
        b.btnBack.setOnClickListener(view -> onExitPressed());

        String tutorialLink = new Prefs(ctx).getData().getTournament_tut_link();
        // The tutorial button is shown only when the cached link passes Vars.isValid, and the
        // click lambda captures that same string.
        Visibility.show(b.btnTutorials, Vars.isValid(tutorialLink));
        b.btnTutorials.setOnClickListener(view -> ActivityUtils.openLink(ctx, tutorialLink));

        AllMatchTabAdptr adptr = new AllMatchTabAdptr(this);
        b.mViewPager.setAdapter(adptr);

        String[] tabTitles = {
                ctx.getString(R.string.item_upcoming_matches),
                ctx.getString(R.string.item_ongoing_matches),
                ctx.getString(R.string.item_results)
        };
        // The mediator labels tab N with tabTitles[N]: position 0 is upcoming, 1 is ongoing and 2
        // is results, so a pager with a fourth page would index past the array.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(b.mTabLayout, b.mViewPager,
                (tab, position) -> tab.setText(tabTitles[position]));
        tabLayoutMediator.attach();

        b.btnCoinsWallet.setOnClickListener(view -> ActivityUtils.open(ctx, CoinsWalletAct.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a balance saved to Prefs while another screen was on top is
        // shown on return.
        String coinBal = new Prefs(ctx).getUser().getCoins();
        b.txtCoinsBal.setText(coinBal);
    }

    private void onExitPressed() {
        ActivityUtils.close(ctx);
    }

}
