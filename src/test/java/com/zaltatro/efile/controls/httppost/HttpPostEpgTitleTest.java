/*
 * Checks that HttpPostEpgTitle fetches a channel's programme guide when the first address is dead.
 * BackEnd.signedIn lists the dead URL first and the live server second, and the request starts at
 * index 0. The result reaches IEpgGet through EpgGetHandler.
 */
package com.zaltatro.efile.controls.httppost;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.stub.BackEnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpPostEpgTitleTest {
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
    public void channelEpgIsFetchedPastAnUnreachableAddress() throws Exception {
        BackEnd.signedIn(BackEnd.deadUrl(), backEnd.server.getBaseUrl());
        Live live = new Live();
        live.setId("101");
        // A one-element array lets the anonymous callback hand the result back.
        final EpgInfo[] got = new EpgInfo[1];
        new HttpPostEpgTitle(BackEnd.context(), new EpgGetHandler(new IEpgGet() {
            public void epgGetSuccess(EpgInfo info) {
                got[0] = info;
            }

            public void epgGetFail(int urlIndex, int errorCode) {
            }

            public void networkError() {
            }
        }), live).toEpgTitleForPostV4(0);
        BackEnd.await(() -> got[0] != null);

        assertEquals(4, got[0].getList().size());
        // The fetched list is also stored on the Live that was passed in, as the same object.
        assertSame(got[0].getList(), live.getEpgList());
        EpgData now = SeparateS1Product.getCurrEpgDataByList(live.getEpgList());
        assertNotNull(now);
        // Seconds, to match the EPG start and stop fields: the entry on air covers now.
        long t = System.currentTimeMillis() / 1000;
        assertTrue(now.getStart() <= t && t < now.getStop());
        assertEquals("101", now.getLiveId());
        // Each entry's time_start text is eight characters long.
        assertEquals(8, now.getTime_start().length());
    }
}
