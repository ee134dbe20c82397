/*
 * Builds Retrofit-backed ApiService instances over one OkHttp setup. TLS checks use
 * SystemTrustManager and SystemHostnameVerifier, and Gson reads Dates as epoch milliseconds. An
 * interceptor chain adds device query parameters, optional progress reporting, optional disk
 * caching and debug logging. Three preconfigured clients are built once when the class loads and
 * are handed out by the getApi overloads, while createApi builds a fresh client on each call for
 * the given ProgressListener.
 */
package com.gallavia.base.net;

import com.gallavia.base.AppContext;
import com.gallavia.base.AppConstants;
import com.gallavia.base.net.progress.ProgressInterceptor;
import com.gallavia.base.net.progress.ProgressListener;
import com.gallavia.base.util.FileUtils;

import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.Date;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String configUrl = "http://api.songconfig.example/api/getconfig.php";

    /**
     * These three are created during class initialisation. cachedInstance and
     * cachedNoStoreInstance open the cache directory through AppContext, so AppContext must be
     * ready before ApiClient is first touched.
     */
    private static ApiClient plainInstance = new ApiClient(null, false, false);
    private static ApiClient cachedInstance = new ApiClient(null, true, true);
    private static ApiClient cachedNoStoreInstance = new ApiClient(null, true, false);

    public static ApiService getApi(){
        return plainInstance.apiService;
    }

    /**
     * Builds a whole new OkHttpClient and Retrofit on every call. A non-null listener also leaves
     * out caching and logging for that client.
     */
    public static ApiService createApi(ProgressListener listener){
        ApiClient apiClient = new ApiClient(listener, false, false);
        return apiClient.apiService;
    }

    /**
     * true selects the client whose CacheInterceptor rewrites requests to accept stale cached
     * copies. false selects the one that passes requests through unchanged and marks responses
     * max-age=0.
     */
    public static ApiService getApi(boolean useNetwork){
        return useNetwork ? cachedInstance.apiService : cachedNoStoreInstance.apiService;
    }

    private ApiService apiService;
    public ApiClient(ProgressListener progressListener, boolean needCache, boolean useNetwork) {
        SSLContext context = null;
        final SystemTrustManager trustManager = new SystemTrustManager(this);
        try {
            context = SSLContext.getInstance("SSL");
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        final HostnameVerifier hostnameVerifier = new SystemHostnameVerifier(this);
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter((Type) Date.class, new DateDeserializer(this));

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(context.getSocketFactory(), trustManager)
                .hostnameVerifier(hostnameVerifier);
        // Every request carries the device info parameters.
        httpClient.addInterceptor(new DeviceInfoInterceptor(this));

        if (null != progressListener){
            httpClient.addInterceptor(new ProgressInterceptor(progressListener));
        }

        // Caching is skipped whenever a progress listener is present, even if needCache is true.
        // 10 * 1024 * 1024 gives a cache of 10,485,760 bytes.
        if (needCache && progressListener == null){
            File cacheFile = FileUtils.getCacheDir(AppContext.getInstance().getContext());
            httpClient.cache(new Cache(cacheFile, 10 * 1024 * 1024));
            httpClient.addInterceptor(new CacheInterceptor(this, useNetwork));
        }

        // Application interceptors run in the order they were added, so the logger sees the URL
        // with device parameters added and with the cache headers, when they are set.
        if (progressListener == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(AppConstants.D ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            httpClient.addInterceptor(logging);
        }
        OkHttpClient client = httpClient.build();

        // Every ApiService method takes a full @Url, so an absolute URL passed in replaces this
        // base URL.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8080/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = restAdapter.create(ApiService.class);
    }
}
