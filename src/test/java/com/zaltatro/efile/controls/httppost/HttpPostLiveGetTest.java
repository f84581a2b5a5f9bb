/*
 * Checks that HttpPostLiveGet fills SeparateS1Product with the channel list and reports through
 * LiveGetHandler to ILiveGet. Three cases are tested: a signed-in fetch, a fetch refused with
 * CODE_NO_TOKEN when no token is set, and a native load that fails with CODE_NO_LOCAL_LIST at the
 * last address because no local list file exists.
 */
package com.zaltatro.efile.controls.httppost;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.stub.IptvStubServer;
import com.zaltatro.efile.utils.Contant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpPostLiveGetTest {
    private BackEnd backEnd;
    /**
     * result[0] counts successes. A -1 in slots 1 and 2 means no failure has arrived yet.
     */
    private final int[] result = {0, -1, -1}; // successes, fail index, fail code

    private final ILiveGet callback = new ILiveGet() {
        public void liveGetSuccess() {
            result[0]++;
        }

        public void liveGetFail(int urlIndex, int errorCode) {
            result[1] = urlIndex;
            result[2] = errorCode;
        }

        public void liveGetShowProgress(int percent, String text) {
        }

        public void networkError() {
        }
    };

    @Before
    public void setUp() throws Exception {
        backEnd = new BackEnd();
    }

    @After
    public void tearDown() {
        backEnd.stop();
    }

    private void get(int urlIndex) throws Exception {
        new HttpPostLiveGet(BackEnd.context(), new LiveGetHandler(callback)).toLiveGetForPostV4(urlIndex);
        // Polls until either a success or a failure code arrives.
        BackEnd.await(() -> result[0] > 0 || result[2] != -1);
    }

    @Test
    public void signedInListFillsTheStore() throws Exception {
        BackEnd.signedIn(backEnd.server.getBaseUrl());
        get(0);
        assertEquals(1, result[0]);
        List<Category> categories = SeparateS1Product.getAllLiveCategoryList();
        // Three categories, with Sport at index 1.
        assertEquals(3, categories.size());
        assertEquals("Sport", categories.get(1).getTitle());
        assertEquals("Loopback News HD", SeparateS1Product.getLiveListByCategory(1).get(0).getTitle());
        // The first channel in category 2 carries category id 2, so channels are grouped by their
        // cateid.
        assertEquals(2, SeparateS1Product.getLiveListByCategory(2).get(0).getCateid());
    }

    @Test
    public void listWithoutTokenIsRefused() throws Exception {
        // Without a token the list is refused and the store stays empty.
        SeparateS1Product.setToken(null);
        get(0);
        assertEquals(IptvStubServer.CODE_NO_TOKEN, result[2]);
        assertNull(SeparateS1Product.getmJsonData());
    }

    @Test
    public void noLocalListFailsAtTheLastAddress() throws Exception {
        BackEnd.signedIn("http://127.0.0.1:1", backEnd.server.getBaseUrl());
        // Precondition: no local list file exists under Contant.nativeLivePL.
        assertTrue(!new File(BackEnd.context().getFilesDir(), Contant.nativeLivePL).exists());
        new HttpPostLiveGet(BackEnd.context(), new LiveGetHandler(callback)).toLiveGetForNative();
        BackEnd.await(() -> result[2] != -1);
        // Index 1 is the last of the two addresses set by signedIn.
        assertEquals(1, result[1]);
        assertEquals(HttpPostLiveGet.CODE_NO_LOCAL_LIST, result[2]);
    }
}
