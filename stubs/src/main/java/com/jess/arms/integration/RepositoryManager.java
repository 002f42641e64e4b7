/* Stand-in for MVPArms (not served): Retrofit (RxJava2 call adapter, Gson converter) on an OkHttp client that
   passes every request through the app's GlobalHttpHandler; one instance per service interface; built at the first service asked for. */
package com.jess.arms.integration;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(GlobalConfigModule config, Gson gson) {
        mConfig = config;
        mGson = gson;
    }

    private synchronized Retrofit retrofit() {
        if (mRetrofit != null) return mRetrofit;
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (mConfig.handler != null) {
            client.addInterceptor(chain -> chain.proceed(mConfig.handler.onHttpRequestBefore(chain, chain.request())));
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mConfig.baseUrl.url())
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
        return mRetrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(Class<T> service) {
        return (T) mServices.computeIfAbsent(service, s -> retrofit().create(s));
    }
}
