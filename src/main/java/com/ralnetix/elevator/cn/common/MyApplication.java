/*
 * Sets up the app process: onCreate stores the application in static fields, marks its own
 * lifecycle as created, runs initSdks to configure toasts, crash reporting, analytics,
 * pull-to-refresh defaults, the login session, the global EasyHttp client, swipe-back, push and
 * web cache, then registers activity callbacks. The callbacks keep a static count of started
 * activities and call onAppVisibilityChanged on every start and stop. When that count falls to
 * zero, onAppVisibilityChanged posts a JsonResponseHandler on the default EventBus. initSdks reads
 * appContext, so appContext must be assigned before it runs.
 */
package com.ralnetix.elevator.cn.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import cn.jpush.android.api.JPushInterface;

import com.billy.android.swipe.SmartSwipeBack;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.ui.base.BooleanCheck;
import app.util.AppConstants;
import app.util.CrashHandler;
import app.elevator.shared.core.http.handler.RequestHandler;
import app.config.server.ProdServerConfig;
import app.config.server.ServerConfig;
import app.config.server.UatServerConfig;
import app.elevator.shared.core.manager.AppInitializer;
import app.login.LoginSession;
import app.net.response.JsonResponseHandler;
import app.net.response.ResponseHandler;
import app.webcache.WebViewCacheConfig;

import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastInterceptor;
import com.hjq.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class MyApplication extends Application  implements LifecycleOwner {
    /**
     * Set in onCreate; null until the framework has created the application.
     */
    public static MyApplication instance;

    public static Context appContext;
    /**
     * Filled by initSdks with the same EasyConfig that into() installs as the library's global
     * instance.
     */
    public static EasyConfig httpManager;//网络请求的管理器
    /**
     * Chosen in initSdks: UatServerConfig when AppConstants reports debug mode, ProdServerConfig
     * otherwise.
     */
    public static ServerConfig serverConfig;
    /**
     * Backs getLifecycle; the only event dispatched to it is ON_CREATE, from onCreate.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 初始化其他组件
     */
    public static void initSdks(Application application) {

        // 设置 Toast 拦截器
        ToastUtils.init(application);
        ToastUtils.setToastInterceptor(new ToastInterceptor() {

            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                // The library's default check decides whether the toast is dropped; a true result
                // is logged as an error, a false one logs the text, and the result is returned
                // unchanged.
                boolean result = super.intercept(toast, text);
                if (result) {
                    Log.e("Toast", "空 Toast");
                } else {
                    Log.i("Toast", text.toString());
                }
                return result;
            }
        });

        // bugly统计
        CrashHandler.install(application);

        //友盟统计
        UMConfigure.init(appContext, AppConstants.getAppKey(), AppConstants.getChannel(), 1, null);
        UMConfigure.setLogEnabled(true);
        //设置场景类型
        MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Bugly crash reporting is started alongside the CrashHandler installed above, with its
        // debug flag taken from AppConstants.
        CrashReport.initCrashReport(application, AppConstants.getAppId(), AppConstants.isDebugMode());

        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader header = new ClassicsHeader(context);
            // Hides the last-refresh time on every default header.
            header.setEnableLastTime(false);
            return header;//指定为经典Header
        });

        // 设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            InternalClassics<ClassicsFooter> footer = new ClassicsFooter(context);
            footer.setDrawableSize(20.0F);
            return (RefreshFooter) footer;
        });

        LoginSession.getInstance().init(application);

        // 初始化网络请求框架
        serverConfig = AppConstants.isDebugMode() ? new UatServerConfig() : new ProdServerConfig();

        // Read, write and connect timeouts are each 60 seconds.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);//读超时
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);//写超时
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);

        EasyConfig httpConfig = EasyConfig.with(clientBuilder.build());
        httpConfig.setLogEnabled(true);
        httpConfig.setServer(serverConfig);
        httpConfig.setHandler(new RequestHandler(application));
        httpConfig.setRetryCount(1);
        httpManager = httpConfig;
        // into() installs this config as the library's global instance;
        // GlideConfig.registerComponents reads its OkHttp client through EasyConfig.getInstance(),
        // so that lookup depends on this call having run.
        httpConfig.into();

        // 实现了 BooleanCheck 的 Activity 由其自身决定结果，其余一律返回 true
        SmartSwipeBack.activitySlidingBack(application, activity -> {
            if (activity instanceof BooleanCheck) {
                return ((BooleanCheck) activity).isValid();
            }
            return true;
        });

        // 初始化 SDK
        JPushInterface.init(application);
        // 设置调试模式
        JPushInterface.setDebugMode(AppConstants.isDebugMode());
        // Logs the push registration ID as read right after init.
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"JPush", "application=" + JPushInterface.getRegistrationID(application)});

        ZXingLibrary.initDisplayOpinion(application);
        WebViewCacheConfig.initWebViewCache(application);
        AppInitializer.initialize();

    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Both statics are assigned before initSdks because its analytics calls read appContext.
        appContext = this;
        instance = this;
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        initSdks(this);
        // Registered last, so activity counting starts only after all SDK setup is done.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Number of activities between onStart and onStop; zero means none is started.
     */
    public static int startedActivityCount;

    public static int decrementStartedCount() {
        // Post-decrement returns the count before the change, e.g. 1 is returned and the field
        // becomes 0; the callbacks ignore the result.
        return startedActivityCount--;
    }

    public static int incrementStartedCount() {
        // Returns the count before the increment, as decrementStartedCount does.
        return startedActivityCount++;
    }


    public ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            incrementStartedCount();
            // The count is raised before the check, so any started activity reports foreground.
            onAppVisibilityChanged();


        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            decrementStartedCount();
            // Moving between activities keeps the count above zero because the next activity
            // starts before the previous one stops (1, then 2, then 1); it reaches 0 only when the
            // last started activity stops.
            onAppVisibilityChanged();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void onAppVisibilityChanged() {
        if (startedActivityCount != 0) {
            System.out.println("App进入前台");
        } else {
            System.out.println("App进入后台或者APP锁屏了");
            // On reaching zero, a JsonResponseHandler with onRetry(1) applied is posted on the
            // default EventBus for any subscriber of that type.
            ResponseHandler<String, JSONObject> handler = new JsonResponseHandler();
            handler.onRetry(1);
            org.greenrobot.eventbus.EventBus.getDefault().post(handler);
        }
    }

}
