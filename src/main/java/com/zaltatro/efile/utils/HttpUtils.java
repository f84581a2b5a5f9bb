package com.zaltatro.efile.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Text helpers for server answers, and the JSON POST the request classes send.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 10000;

    /**
     * Replaces "\\uXXXX" escapes with the characters they name; other text stays as it is.
     */
    public static String unicode2string(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length() && s.charAt(i + 1) == 'u' && isHex(s, i + 2)) {
                sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from) {
        // Fewer than four characters left means no escape, which also keeps substring from running
        // past the end.
        if (from + 4 > s.length()) {
            return false;
        }
        for (int k = from; k < from + 4; k++) {
            if (Character.digit(s.charAt(k), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer of a POST: HTTP status and body (the error body for a non-2xx status).
     */
    public static class Response {
        public final int status;
        public final String body;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /**
     * POSTs a JSON body to base + path. Throws IOException when the server cannot be reached.
     */
    public static Response postJson(String base, String path, String json) throws IOException {
        // Only one trailing slash is removed, so a base ending in "/" joined with a path starting
        // with "/" gives no double slash; the path is appended as it stands.
        String address = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        HttpURLConnection conn = (HttpURLConnection) new URL(address + path).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body must be written and the stream closed before getResponseCode, which sends
            // the request and waits for the status.
            OutputStream out = conn.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = conn.getResponseCode();
            // Status 400 and above is read from the error stream, which can be null and then gives
            // an empty body; anything lower, 3xx included, is read from the input stream.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new Response(status, in == null ? "" : readAll(in));
        } finally {
            // This runs even when writing or reading throws, so the connection is released on
            // every path.
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        in.close();
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }
}
