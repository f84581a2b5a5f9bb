/*
 * Test helper shared by the network tests: an instance owns a local IptvStubServer serving
 * stubs/iptv-data, while static helpers set up a signed-in account, fetch the live channel list
 * and give an unreachable address. await is the common wait: it alternates running queued
 * main-looper work with short sleeps, so callbacks posted from request threads reach the test
 * thread. Tests that create an instance call stop when done.
 */
package com.zaltatro.efile.stub;

import android.content.Context;
import android.os.Looper;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the back-end stand-in on a free loopback port, points the server setting
 * at it, and waits for the requests' callbacks on the main looper.
 */
public class BackEnd {
    public final IptvStubServer server;

    /**
     * Clears the login info, token and JSON data held in SeparateS1Product so nothing of an
     * earlier sign-in remains, then stores the server's base URL under PREF_SERVER_URLS through
     * the secure store.
     */
    public BackEnd() throws IOException {
        server = new IptvStubServer(0, new File("stubs/iptv-data"));
        SeparateS1Product.setLoginSuccessInfo(null);
        SeparateS1Product.setToken(null);
        SeparateS1Product.setmJsonData(null);
        MySharedPreferences.saveStringSec(context(), SeparateS1Product.PREF_SERVER_URLS, server.getBaseUrl());
    }

    public static Context context() {
        return MyApplication.context();
    }

    /**
     * The state a successful sign-in leaves: the token and the account with these live addresses.
     */
    public static void signedIn(String... liveUrls) {
        AccountSuccessInfo info = new AccountSuccessInfo();
        // The same addresses serve as both account and live addresses, with registration time 1.
        info.setUrl_account(liveUrls);
        info.setUrl_live(liveUrls);
        info.setRegTime(1);
        SeparateS1Product.setLoginSuccessInfo(info);
        SeparateS1Product.setToken("token-left-by-login");
    }

    /** The channel list fetched from the first live address, as a sign-in does; waits for it. */
    public static void loadLiveList() throws InterruptedException {
        // Only the success callback sets the flag, so a failed fetch makes await time out and fail
        // after fifteen seconds.
        final boolean[] loaded = new boolean[1];
        new HttpPostLiveGet(context(), new LiveGetHandler(new ILiveGet() {
            public void liveGetSuccess() {
                loaded[0] = true;
            }

            public void liveGetFail(int urlIndex, int errorCode) {
            }

            public void liveGetShowProgress(int percent, String text) {
            }

            public void networkError() {
            }
        })).toLiveGetForPostV4(0);
        await(() -> loaded[0]);
    }

    /** An address on a loopback port nothing listens on. */
    public static String deadUrl() throws IOException {
        // Port 0 takes a free loopback port; the socket closes when the try block ends, so nothing
        // listens on that port afterwards.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + s.getLocalPort();
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Fifteen-second deadline; the condition is checked once more after the loop, so a success
        // on the last pass still counts.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs everything queued on the main looper, which delivers callbacks posted from
            // other threads.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    public void stop() {
        server.stop();
    }
}
