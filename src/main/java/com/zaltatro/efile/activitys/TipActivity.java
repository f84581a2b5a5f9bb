/*
 * Shows one focused OK button; OK and Back both call confirm, which posts KEY_SHOW_TIP on the
 * default EventBus and then finishes.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;
import android.view.View;

import com.zaltatro.efile.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The "still watching?" tip that RenewalService opens after four hours: it covers the player, which
 * stops playing, until the user confirms. Confirming (or Back) posts "ShowTip", on which
 * RenewalService starts its next four hours and the players do nothing, and closes the tip.
 */
public class TipActivity extends BaseActivity {
    /**
     * Subscribers receive this same string as the event.
     */
    public static final String KEY_SHOW_TIP = "ShowTip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        View ok = findViewById(R.id.tip_ok);
        ok.setOnClickListener(v -> confirm());
        // Focus is set so that the remote's OK key reaches the button at once.
        ok.requestFocus();
    }

    @Override
    public void onBackPressed() {
        confirm();
    }

    private void confirm() {
        EventBus.getDefault().post(KEY_SHOW_TIP);
        finish();
    }
}
