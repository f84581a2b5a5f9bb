/*
 * Shows three pages, of which showPage keeps only one visible. Each menu entry switches to the
 * page at its own index when clicked and also when it takes focus. The account texts are refilled
 * in every onResume, so they are read again whenever the screen returns from the renewal or
 * sign-in screen. The parental page's fragment is added only when the activity is first created.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.fragment.FragmentParentalControl;
import com.zaltatro.efile.utils.Contant;

/**
 * The settings screen, opened from the home screen's status bar: a menu of three pages, the
 * account (number, expiry, version, MAC, renewal and sign-in), the parental control
 * (FragmentParentalControl) and more (sleep timer, speed test).
 */
@Route(path = "/jtv/settings")
public class SettingsS1Activity extends BaseActivity {
    /**
     * The order must match the menus array in onCreate, because showPage uses a menu's index as an
     * index into this array.
     */
    private View[] mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main);
        mPages = new View[]{findViewById(R.id.settings_account_page), findViewById(R.id.settings_parental_page),
                findViewById(R.id.settings_more_page)};
        int[] menus = {R.id.settings_menu_account, R.id.settings_menu_parental, R.id.settings_menu_more};
        for (int i = 0; i < menus.length; i++) {
            // Copied into a final local so that each listener keeps its own index rather than the
            // loop variable.
            final int page = i;
            View menu = findViewById(menus[i]);
            menu.setOnClickListener(v -> showPage(page));
            // Moving remote focus over an entry shows its page, so no click is needed.
            menu.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    showPage(page);
                }
            });
        }
        // When the activity is recreated, the fragment manager restores the fragment itself, and
        // replacing it again would create a second instance; commitNow adds it before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_parental_page, new FragmentParentalControl()).commitNow();
        }
        findViewById(R.id.settings_account_renew).setOnClickListener(v -> ARouter.getInstance().build("/ivplayer/settingrenew").navigation());
        findViewById(R.id.settings_account_login).setOnClickListener(v -> ARouter.getInstance().build("/jtv/login").navigation());
        findViewById(R.id.settings_more_sleep).setOnClickListener(v -> startSleepActivity());
        findViewById(R.id.settings_more_speed).setOnClickListener(v -> ARouter.getInstance().build("/jtv/speed").navigation());
        // The account page, index 0, is the first one shown.
        showPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty serial number shows the "not active" text in its place.
        String sn = Contant.getSnId(this, "");
        ((TextView) findViewById(R.id.settings_account_number)).setText(getString(R.string.renew_account,
                sn.isEmpty() ? getString(R.string.account_not_active) : sn));
        ((TextView) findViewById(R.id.settings_account_exp)).setText(getString(R.string.renew_expires,
                AccountRenewS1Activity.expiryText(this)));
        ((TextView) findViewById(R.id.settings_account_version)).setText(getString(R.string.settings_version,
                Contant.getAPKVersion(this)));
        ((TextView) findViewById(R.id.settings_account_mac)).setText(getString(R.string.settings_mac,
                Contant.getMacAddress(this)));
    }

    /**
     * Any index outside 0 to 2 hides all three pages.
     */
    private void showPage(int page) {
        for (int i = 0; i < mPages.length; i++) {
            mPages[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
    }
}
