/*
 * Gives interactors shared error codes, an asynchronous fetch helper and decoding for server text.
 * formatStr turns both escaped and bare four-digit hex sequences into characters.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseInteractor {

    public static final int HTTP_ERROR_EXCEPTION = -1;
    public static final int HTTP_ERROR_NO_DATA = -2;
    public static final int HTTP_ERROR_PARSE_EXCEPTION = -3;

    /**
     * unicode 转 字符串
     **/
    private String ascii2native(String asciicode) {
        List<String> matchList = new ArrayList<>();
        String tmp2;
        String regEx_unicode = "\\\\u[0-9,a-f,A-F]{4}";
        Pattern p_unicode = Pattern.compile(regEx_unicode);

        Matcher m_unicode = p_unicode.matcher(asciicode);
        while (m_unicode.find()) {
            matchList.add(m_unicode.group());
        }
        for (int i = 0; i < matchList.size(); i++){
            int rr = Integer.parseInt(matchList.get(i).substring(2, 6), 16);
            char tempChar = (char) rr;
            tmp2 = String.valueOf(tempChar);
            asciicode = asciicode.replace(matchList.get(i), tmp2);
        }
        return asciicode;
    }

    /*** 将未转义的 u 加四位十六进制补成转义形式，再解码为字符 **/
    String formatStr(String source) {
        boolean isNeed = false;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char charAt = source.charAt(i);
            if ('u'==charAt && source.length()>(i+4) && (i == 0 || i != 0 && '\\' != source.charAt(i - 1))) {
                try {
                    Integer.parseInt(source.substring(i+1, i+5), 16);
                    isNeed = true;
                } catch (Exception e) {
                    isNeed = false;
                }
            } else {
                isNeed = false;
            }
            if (isNeed) {
                stringBuilder.append("\\u");
            } else {
                stringBuilder.append(source.charAt(i));
            }
        }
        return ascii2native(stringBuilder.toString());
    }

    void getJsonFromRequest(String url, Callback f) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // A new client for each call: 5 seconds to connect, up to 3 minutes to read or write.
        okHttpClient = okHttpClient.newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).build();
        // No method is set, so this is a GET; enqueue returns at once and the callback later runs
        // on an OkHttp thread.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(f);
    }
}
