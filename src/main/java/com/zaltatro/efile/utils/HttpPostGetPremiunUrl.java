/*
 * Checks for a connected network, then on a background thread downloads a text document from the
 * address held in JoinTvProduct. It decrypts the document, parses it as XML and writes each
 * recognised URL element back into JoinTvProduct's static fields in CryptUtil AES form.
 * toGetPremiunUrlForPost is the entry point; each call starts a new worker and first interrupts
 * any earlier one that is still alive. Failures at any step are printed and swallowed, so any URL
 * field not yet reached keeps its previous value.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Xml;

import com.zaltatro.efile.jointv.utils.CryptUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public class HttpPostGetPremiunUrl implements DtvMsgWhat {
    private static final String TAG = "HttpPostGetPremiunUrl:wqm";
    /**
     * The most recently started worker; it is read and replaced only by toGetPremiunUrlForPost.
     */
    private Thread loginThread;
    private Context mContext;

    public HttpPostGetPremiunUrl(Context context) {
        LogsOut.v(TAG, "HttpPostGetPremiunUrl,stp=");
        this.mContext = context;
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state; it returns false on a missing service, a null array or an empty array.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info == null) {
            return false;
        }
        for (int i = 0; i < info.length; i++) {
            if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when offline; otherwise the older thread is interrupted and dropped, so only
     * the newest worker is tracked.
     */
    public void toGetPremiunUrlForPost() {
        if (isConnectingToInternet()) {
            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    getPremiunUrl();
                }
            };
            loginThread.start();
        }
    }

    // Downloads the encrypted premium config, decrypts it and stores the
    // re-encrypted URLs it contains in JoinTvProduct.
    private void getPremiunUrl() {
        BufferedReader reader = null;
        String updatePremiumUrl_1 = null;
        try {
            // If decryption throws, the address stays null; new URL(null) in the next block then
            // throws, which is caught there, so nothing is stored.
            updatePremiumUrl_1 = CryptUtil.decryptByAES(JoinTvProduct.getUpdatePremiumUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        String line;
        try {
            URL url = new URL(updatePremiumUrl_1);
            LogsOut.v(TAG, "获取通讯连接：" + updatePremiumUrl_1);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream in = conn.getInputStream();
            // readLine strips line terminators and nothing is re-added, so the buffered text is
            // all lines joined with no breaks.
            reader = new BufferedReader(new InputStreamReader(in));

            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            String info = sb.toString();
            LogsOut.v(TAG, "info：" + info);
            // Unescape then re-escape so every ampersand ends up escaped exactly once, which the
            // pull parser needs: "a&amp;b&c" becomes "a&b&c", then "a&amp;b&amp;c".
            String info2 = AESOperator.getInstance().decrypt(info).replace("&amp;", "&").replace("&", "&amp;");
            LogsOut.v(TAG, "info2：" + info2);
            XmlPullParser parser = Xml.newPullParser();
            // Walks every parser event until END_DOCUMENT; only START_TAG events are acted on.
            parser.setInput(new StringReader(info2));
            int evtType = parser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        if ("version".equals(parser.getName())) {
                            // A non-numeric version throws NumberFormatException, which ends
                            // parsing, so elements after it are not applied.
                            Integer.parseInt(parser.nextText());
                        } else if ("premium_data_url".equals(parser.getName())) {
                            // nextText returns the element's text and moves to its END_TAG; each
                            // value is re-encrypted before storing, matching the form
                            // JoinTvProduct's URL defaults use; unknown tags are ignored.
                            JoinTvProduct.setUrl9(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("premium_play_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl11(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("premium_vod_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl6(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("premium_kids_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl66(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("recommended_vod_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl_movie_rec(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("recommended_series_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl_series_rec(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("recommended_kids_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl_kids_rec(CryptUtil.encryptByAES(parser.nextText()));
                        } else if ("recommended_animes_url".equals(parser.getName())) {
                            JoinTvProduct.setUrl_animes_rec(CryptUtil.encryptByAES(parser.nextText()));
                        }
                        break;
                    default:
                        break;
                }
                evtType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // reader is still null when the failure happened before the stream opened, hence
                // the check.
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
