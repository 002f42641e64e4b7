/* Stand-in for MVPArms (not served): the Application that applies the app's ConfigModule and offers the
   AppComponent (Gson, AppManager, repository manager, RxErrorHandler, cache folder) to the app's components. */
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.DataHelper;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseApplication extends Application {
    private AppComponent mAppComponent;

    /** The app's configuration (base URL, request hook, error listener). */
    protected abstract ConfigModule getConfigModule();

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        getConfigModule().applyOptions(this, builder);
        GlobalConfigModule config = builder.build();
        Gson gson = new Gson();
        AppManager appManager = new AppManager(this);
        IRepositoryManager repositoryManager = new RepositoryManager(config, gson);
        RxErrorHandler errorHandler = new RxErrorHandler(this, config.errorListener);
        File cacheFile = DataHelper.getCacheFile(this);
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public File cacheFile() {
                return cacheFile;
            }
        };
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
