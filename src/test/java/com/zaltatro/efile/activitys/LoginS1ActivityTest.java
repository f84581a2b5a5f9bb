/*
 * Checks a refused sign-in against the local BackEnd: a code is typed and sent, and the screen
 * must then show the server's message, keep no code and stay open.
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
public class LoginS1ActivityTest {

    @Test
    public void codeSentToTheServerComesBackRefusedWithItsMessage() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            LoginS1Activity login = Robolectric.buildActivity(LoginS1Activity.class, Routes.open("/jtv/login")).setup().get();
            ((EditText) login.findViewById(R.id.login_code_et)).setText("12345678");
            login.findViewById(R.id.login_code_ok).performClick();

            TextView error = login.findViewById(R.id.login_error_tv);
            // The reply arrives asynchronously, so the test waits for the error view to become
            // visible.
            BackEnd.await(() -> error.getVisibility() == View.VISIBLE);
            String shown = error.getText().toString();
            // Both the localized message and the code -0x431 must appear in the shown text.
            assertTrue(shown, shown.contains(login.getString(R.string.login_error_431)) && shown.contains("-0x431"));
            // The refusal leaves no code behind: the next start still asks for a sign-in.
            assertEquals("", MySharedPreferences.getStringSec(login, "register_eidt1", ""));
            // The screen stays open so that the user can try another code.
            assertTrue(!login.isFinishing());
        } finally {
            backEnd.stop();
        }
    }
}
