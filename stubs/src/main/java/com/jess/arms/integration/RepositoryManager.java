/* Stand-in for MVPArms (not served): Retrofit (RxJava2 call adapter, Gson converter) on an OkHttp client that
   passes every request through the app's GlobalHttpHandler; one instance per service interface. */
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
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public RepositoryManager(GlobalConfigModule config, Gson gson) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (config.handler != null) {
            client.addInterceptor(chain -> chain.proceed(config.handler.onHttpRequestBefore(chain, chain.request())));
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(Class<T> service) {
        return (T) mServices.computeIfAbsent(service, mRetrofit::create);
    }
}
