package com.gallavia.base.net;

import com.gallavia.base.AppContext;
import com.gallavia.base.AppConstants;
import com.gallavia.base.net.progress.ProgressInterceptor;
import com.gallavia.base.net.progress.ProgressListener;
import com.gallavia.base.util.FileUtils;

import com.b.a.r;

import e.an;
import e.d_2;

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

    private static ApiClient plainInstance = new ApiClient(null, false, false);
    private static ApiClient cachedInstance = new ApiClient(null, true, true);
    private static ApiClient cachedNoStoreInstance = new ApiClient(null, true, false);

    public static ApiService getApi(){
        return plainInstance.apiService;
    }

    public static ApiService createApi(ProgressListener listener){
        ApiClient apiClient = new ApiClient(listener, false, false);
        return apiClient.apiService;
    }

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
        r gson = new r();
        gson.a((Type) Date.class, new DateDeserializer(this));

        an.a_2 httpClient = new an.a_2()
                .a(context.getSocketFactory(), trustManager)
                .a(hostnameVerifier);
        // The device info interceptor is created but not added to the client.
        new DeviceInfoInterceptor(this);

        if (null != progressListener){
            httpClient.a(new ProgressInterceptor(progressListener));
        }

        if (needCache && progressListener == null){
            File cacheFile = FileUtils.getCacheDir(AppContext.getInstance().getContext());
            httpClient.a(new d_2(cacheFile, 10 * 1024 * 1024));
            httpClient.a(new CacheInterceptor(this, useNetwork));
        }

        if (progressListener == null) {
            e.b.a_2 logging = new e.b.a_2();
            logging.a(AppConstants.DEBUG ? e.b.a_2.a_3.BODY : e.b.a_2.a_3.NONE);
            httpClient.a(logging);
        }
        an client = httpClient.c();

        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8080/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson.j()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = restAdapter.create(ApiService.class);
    }
}
