package com.zaltatro.efile.jointv.activity.jointv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n5.f_2;
import n5.v_2;
import n5.y_2;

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

    void getJsonFromRequest(String url, f_2 f) {
        v_2 okHttpClient = new v_2();
        okHttpClient.t().f(5, TimeUnit.SECONDS).n(3, TimeUnit.MINUTES).q(3, TimeUnit.MINUTES).c();
        y_2 request = new y_2.a_2().j(url).b();
        okHttpClient.a(request).g(f);
    }
}
