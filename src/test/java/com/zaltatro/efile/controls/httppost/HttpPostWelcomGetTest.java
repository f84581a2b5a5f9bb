package com.zaltatro.efile.controls.httppost;

import com.zaltatro.efile.controls.handler.WelcomGetHandler;
import com.zaltatro.efile.controls.interfaces.IWelcomGet;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpPostWelcomGetTest {
    private BackEnd backEnd;

    @Before
    public void setUp() throws Exception {
        backEnd = new BackEnd();
    }

    @After
    public void tearDown() {
        backEnd.stop();
    }

    @Test
    public void welcomeTextIsKept() throws Exception {
        final int[] done = {0};
        new HttpPostWelcomGet(BackEnd.context(), new WelcomGetHandler(new IWelcomGet() {
            public void iWelcomGetSuccess() {
                done[0] = 1;
            }

            public void iWelcomFail(int type) {
                done[0] = -1;
            }

            public void networkError() {
            }
        })).toWelcomGetForPostV4(0);
        BackEnd.await(() -> done[0] != 0);
        assertEquals(1, done[0]);
        assertEquals("Welcome! Enjoy your channels.",
                MySharedPreferences.getString(BackEnd.context(), HttpPostWelcomGet.PREF_WELCOME, null));
    }
}
