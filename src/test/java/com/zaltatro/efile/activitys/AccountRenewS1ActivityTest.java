/*
 * Checks that a renewal code the back end refuses leaves the account unchanged. With an expiry
 * already saved, the renew screen is opened through its route and a code is submitted. The result
 * text must begin with the refusal and include the server's error, and the saved expiry must still
 * be 1000.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountRenewS1ActivityTest {

    @Test
    public void renewalByCodeIsRefusedAndTheExpiryStays() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            // A known expiry is saved first, so any change made by the refused renewal would show
            // in the last assertion.
            MySharedPreferences.saveLongValue(BackEnd.context(), "expTimeLong", 1000L);
            AccountRenewS1Activity renew = Robolectric.buildActivity(AccountRenewS1Activity.class,
                    Routes.open("/ivplayer/settingrenew")).setup().get();
            ((EditText) renew.findViewById(R.id.renew_code_et)).setText("RENEW-2025");
            renew.findViewById(R.id.renew_ok).performClick();

            TextView result = renew.findViewById(R.id.renew_result_tv);
            BackEnd.await(() -> result.getVisibility() == View.VISIBLE);
            String shown = result.getText().toString();
            // The shown text is passed as the failure message, so a failed check prints what the
            // screen actually said.
            assertTrue(shown, shown.startsWith(renew.getString(R.string.renew_refused))
                    && shown.contains(renew.getString(R.string.login_error_431)));
            assertEquals(1000L, MySharedPreferences.getLongValue(renew, "expTimeLong", 0));
        } finally {
            backEnd.stop();
        }
    }
}
