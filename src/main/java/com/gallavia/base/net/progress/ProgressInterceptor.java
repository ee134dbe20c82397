/*
 * Network interceptor that lets the request run, then rebuilds the response with its body wrapped
 * in a ProgressResponseBody, so reading the body reports progress to the listener.
 */
package com.gallavia.base.net.progress;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener listener;

    /**
     * The one listener given here receives progress for every response that passes through this
     * interceptor.
     */
    public ProgressInterceptor(ProgressListener listener){
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        //用okhttp3.Response的Builder()方法，自己构建一个新的okhttp3.Response。okhttp3.Response本身是不可以修改的
        //自定义一个ResponseBody，功能是实现ProgressResponseBody的构造方法，监听请求中的进度
        //重新将自己构建的okhttp3.Response返回即可
        return response.newBuilder().body(new ProgressResponseBody(response.body(),listener)).build();
    }
}
