package com.zaltatro.efile.controls.update;

import com.zaltatro.efile.stub.BackEnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpPostUpdateCheckTest {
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
    public void offerComesFromTheServerSetting() throws Exception {
        final UpdateInfo[] got = new UpdateInfo[1];
        new HttpPostUpdateCheck(BackEnd.context(), new IUpdateCheck() {
            public void checkSuccess(UpdateInfo info) {
                got[0] = info;
            }

            public void checkFail(int urlIndex, int errorCode) {
            }
        }).toCheckForPost(0);
        BackEnd.await(() -> got[0] != null);
        assertEquals("529", got[0].getNewota());
        assertTrue(got[0].getUrl().startsWith(backEnd.server.getBaseUrl()));
    }
}
