/*
 * Stand-in for com.facebook.stetho.okhttp3.StethoInterceptor (com.facebook.stetho:stetho-okhttp3),
 * the OkHttp interceptor that reports each call to the Stetho debugging bridge. That library is
 * not available to this build; there is no bridge to report to, so the call passes on unchanged.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
