/*
 * Exercises the client from OkHttpUtils.getInstance against a MockWebServer on loopback: after
 * setCache and setInterceptor, a plain GET must return the body intact, must have sent Connection:
 * close, and must have reported download progress to the listener. The cache, the listener and the
 * interceptors are all read back from the same getOkHttpClient.
 */
package com.zaltatro.efile.utils.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicLong;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    @Test
    public void sharedClientClosesConnectionsCachesAndReportsDownloads() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // A ten-byte body.
            server.enqueue(new MockResponse().setBody("0123456789"));
            server.start(java.net.InetAddress.getLoopbackAddress(), 0);
            OkHttpUtils utils = OkHttpUtils.getInstance();
            utils.setCache(RuntimeEnvironment.getApplication());
            AtomicLong position = new AtomicLong();
            // Worked numbers: with 100 passed as the start, the listener is expected to report a
            // total of 110, that is 100 plus the ten-byte body, and a last position of 110.
            utils.setInterceptor(100, (pos, total, done) -> {
                position.set(pos);
                assertEquals(110, total);
            });
            assertNotNull(utils.getOkHttpClient().cache());
            try (Response response = utils.getOkHttpClient().newCall(new Request.Builder().url(server.url("/f")).build()).execute()) {
                assertEquals("0123456789", response.body().string());
            }
            // The Connection header is read from the request the server recorded.
            assertTrue(server.takeRequest().getHeaders().values("Connection").contains("close"));
            assertEquals(110, position.get());
            // After setInterceptor the client holds at least two network interceptors.
            assertTrue(utils.getOkHttpClient().networkInterceptors().size() >= 2);
        }
    }
}
