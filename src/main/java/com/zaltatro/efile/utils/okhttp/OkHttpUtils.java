/*
 * Holds one process-wide OkHttpClient, created lazily through a double-checked singleton with
 * 10-second timeouts, no retry on connection failure and a network interceptor that adds a
 * "Connection: close" header to each request. OkHttpClient is immutable, so setCache and
 * setInterceptor each build a new client from the current one and store it in mOkHttpClient.
 * Callers should therefore call getOkHttpClient after those setters, not keep an earlier
 * reference. setInterceptor remembers its last interceptor in mDownloadInterceptor so that the
 * next call can remove it before adding a new one.
 */
package com.zaltatro.efile.utils.okhttp;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    /**
     * Reassigned, never mutated, by setCache and setInterceptor, so a client fetched earlier keeps
     * its old configuration.
     */
    private OkHttpClient mOkHttpClient;

    // 当前下载使用的拦截器
    private Interceptor mDownloadInterceptor;

    // 默认超时时间
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 10 * 1000;
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 10 * 1000;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 10 * 1000;

    // 缓存大小
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 60 * 1024 * 1024;
    /**
     * Volatile so the unsynchronized first null check in getInstance never sees a partly
     * constructed instance.
     */
    private static volatile OkHttpUtils sInstance;

    private OkHttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        mOkHttpClient = builder
                .readTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(false)
                .build();
    }

    class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    protected HostnameVerifier createTrustAllHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        };
    }

    protected SSLSocketFactory createTrustAllSSLFactory(TrustAllManager trustAllManager) {
        SSLSocketFactory result = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAllManager}, new SecureRandom());
            result = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // 每个请求都带上 "Connection: close" 头
    class NetInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            return chain.proceed(chain.request()
                    .newBuilder()
                    .addHeader("Connection", "close")
                    .build());
        }
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check under the lock
     * stops two racing threads from each creating one.
     */
    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public void setCache(Context context) {
        // The application context's cache directory is used, so the cache path does not depend on
        // which Activity or Service passed the context.
        File httpCacheDirectory = context.getApplicationContext().getCacheDir();
        // If there is no cache directory, the method returns and the client keeps its current
        // configuration without a cache.
        if (null != httpCacheDirectory) {
            File cacheDir = new File(httpCacheDirectory, "HttpResponseCache");
            // The size limit is 60 * 1024 * 1024 = 62,914,560 bytes.
            Cache cache = new Cache(cacheDir, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);

            mOkHttpClient = mOkHttpClient.newBuilder().cache(cache).build();
        }
    }

    /**
     * 为OkHttpClient设置拦截器
     *
     * @param startsPoint      起始位置
     * @param downloadListener 下载监听
     */
    public void setInterceptor(final int startsPoint, final DownloadListener downloadListener) {
        // Each call replaces the network interceptor added by the previous call, so only the
        // latest listener is wrapped around the body.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The request is passed on unchanged; only the body of the response is replaced.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new DownloadResponseBody(originalResponse, startsPoint, downloadListener))
                        .build();
            }
        };
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        // Removal works by object identity against the builder's own copy of the list, so the
        // NetInterceptor added in the constructor stays in place.
        if (mDownloadInterceptor != null) {
            builder.networkInterceptors().remove(mDownloadInterceptor);
        }
        mDownloadInterceptor = interceptor;
        mOkHttpClient = builder.addNetworkInterceptor(interceptor).build();

    }

}
