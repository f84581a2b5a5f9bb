/*
 * Checks small helpers under Robolectric. The MD5 and HMAC-MD5 digests are compared with fixed hex
 * results, and a size-capped set must keep its insertion order. The JSON getters must fall back to
 * defaults on wrong types, missing keys and text that is not JSON, and the URL and XOR helpers are
 * exercised. The last test checks the headers an ApiClient's OkHttp client adds to every call.
 * Each test stands alone; the last starts a local MockWebServer and reads back the request it
 * recorded.
 */
package com.alravo.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alravo.core.segment.Md5Utils;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    @Test
    public void md5AndHmacOfKnownValues() {
        // Both digests are compared as lowercase hex strings of 32 characters, so a helper that
        // changed case or digest length would fail here; the HMAC key and message are passed as
        // UTF-8 bytes.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", Md5Utils.INSTANCE.md5("The quick brown fox jumps over the lazy dog"));
        assertEquals("80070713463e7749b90c2dc24911e275", HmacHelper.INSTANCE.hmacMd5(
                "The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.UTF_8),
                "key".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void boundedSetDropsItsOldestEntry() {
        // With capacity 2, the third add must evict the entry added first: after a, b, c only b
        // and c remain, and they stay in insertion order when copied into a list.
        LimitedLinkedHashSet<String> set = new LimitedLinkedHashSet<>(2);
        set.add("a");
        set.add("b");
        set.add("c");
        assertEquals(Arrays.asList("b", "c"), new java.util.ArrayList<>(set));
    }

    @Test
    public void jsonGettersFallBackToDefaults() {
        JsonObject obj = JsonUtils.parseJsonObject("{\"n\":5,\"s\":\"x\"}");
        assertEquals(5, JsonUtils.getInt(obj, "n"));
        // A string value read as an int gives 0 rather than an exception. A missing key gives null
        // from getString, and hasKey answers false for whatever parseJsonObject returns on text
        // that is not JSON.
        assertEquals(0, JsonUtils.getInt(obj, "s"));
        assertNull(JsonUtils.getString(obj, "missing"));
        assertFalse(JsonUtils.hasKey(JsonUtils.parseJsonObject("not json"), "n"));
    }

    @Test
    public void urlAndXorHelpers() {
        assertEquals("ws.example.test", AppUtils.extractHost("wss://ws.example.test/"));
        assertEquals("http://h.test/p", AppUtils.stripQueryString("http://h.test/p?a=1"));
        byte[] key = {1, 2};
        // Applying xorBytes twice with the same key must return the original bytes, here with a
        // key shorter than the data.
        assertTrue(Arrays.equals(new byte[] {5, 6, 7}, AppUtils.xorBytes(AppUtils.xorBytes(new byte[] {5, 6, 7}, key), key)));
        // An empty host counts as invalid even with a usable port number.
        assertTrue(AppUtils.isInvalidHostPort("", 80));
    }

    @Test
    public void apiClientSignsEachRequest() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            // Port 0 lets the system pick a free loopback port; server.url then builds the request
            // address from it.
            server.start(java.net.InetAddress.getLoopbackAddress(), 0);
            ApiClient client = new ApiClient("tok", "app-1", "agent/1");
            // The call goes through the client ApiClient built, so whatever it adds to each
            // request runs; the response is closed at once because only the recorded request is
            // checked.
            client.getClient().newCall(new Request.Builder().url(server.url("/x")).build()).execute().close();
            RecordedRequest seen = server.takeRequest();
            assertEquals("agent/1", seen.getHeader("User-Agent"));
            assertEquals("app-1", seen.getHeader("X-SW-ID"));
            byte[] key = "XOR_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
            // X-SW-Key carries the token XOR-masked with these key bytes and then Base64-encoded;
            // undoing both steps must give back the token passed to the constructor.
            byte[] masked = java.util.Base64.getDecoder().decode(seen.getHeader("X-SW-Key"));
            assertEquals("tok", new String(AppUtils.xorBytes(masked, key), StandardCharsets.UTF_8));
        }
    }
}
