/*
 * Glide module that sends Glide's URL loads through the OkHttp client held by the app's global
 * EasyConfig and sets the cache folder, cache sizes and default placeholder and error images.
 * registerComponents relies on MyApplication.initSdks having called EasyConfig.into() before Glide
 * first starts.
 */
package com.ralnetix.elevator.cn.http.glide;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.ralnetix.elevator.cn.R;
import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.hjq.http.EasyConfig;

import java.io.File;
import java.io.InputStream;

/**
 *
 * describe: Glide 配置类
 *
 */
public final class GlideConfig extends AppGlideModule implements com.bumptech.glide.module.GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Replaces the default GlideUrl-to-InputStream loader, so image requests share that
        // client's 60-second timeouts.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(EasyConfig.getInstance().getClient()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置缓存目录
        File cacheDirectory = new File(context.getCacheDir(), "glide");
        // 创建缓存目录
        if (cacheDirectory.exists() && cacheDirectory.isFile()) {
            // A plain file at this path would stop mkdirs from creating the folder, so it is
            // removed first.
            cacheDirectory.delete();
        }
        // The disk cache set below lives in this folder and is capped at 500 × 1024 × 1024 =
        // 524,288,000 bytes.
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        // 设置磁盘缓存大小
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(cacheDirectory, 500L * 1024 * 1024));
        // 设置内存缓存和图片池大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // The memory cache and bitmap pool are later set to 1.2 times these calculated sizes,
        // truncated to int, e.g. 10,000,000 bytes becomes 12,000,000.
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();

        // 设置内存缓存大小
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache((int) (memoryCacheSize * 1.2)));
        // 设置图片池大小
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * 1.2)));

        //setDefaultRequestOptions为设置请求的参数，对请求参数进行统一封装
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.image_loading_bg)  // 设置图片加载时的占位图
                .error(R.drawable.image_error_bg)   // 设置加载错误时的图片
        );
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide does not look for modules declared in the manifest, so this module alone supplies
        // the setup.
        return false;
    }
}
