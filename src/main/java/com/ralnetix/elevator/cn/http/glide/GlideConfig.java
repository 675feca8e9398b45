package com.ralnetix.elevator.cn.http.glide;

import android.content.Context;

import app.elevator.shared.core.http.glide.OkHttpLoader;

import com.ralnetix.elevator.cn.R;
import com.bumptech.glide.Registry;

import h.f.a.c_2;
import h.f.a.d_2;
import h.f.a.l.j.x.k_2;
import h.f.a.l.j.y.e_2;
import h.f.a.l.j.y.i_2;
import h.f.a.l.k.g_2;
import h.f.a.n.a;

import java.io.File;
import java.io.InputStream;

/**
 *
 * describe: Glide 配置类
 *
 */
public final class GlideConfig extends a {

    /**
     * Registers the OkHttp-based loader so image loads use the HTTP manager's client.
     */
    @Override
    public void a(Context context, c_2 glide, Registry registry) {
        registry.b(g_2.class, InputStream.class,
                new OkHttpLoader.Factory(h.k.b.a.m().a()));
    }

    @Override
    public void a(Context context, d_2 builder) {
        // 设置缓存目录
        File cacheDirectory = new File(context.getCacheDir(), "glide");
        // 创建缓存目录
        if (cacheDirectory.exists() && cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        // 设置磁盘缓存大小
        builder.a((h.f.a.l.j.y.a.a_2) () -> e_2.a(cacheDirectory, 500L * 1024 * 1024));
        // 设置内存缓存和图片池大小
        i_2 calculator = new i_2.a(context).a();
        int memoryCacheSize = calculator.c();
        int bitmapPoolSize = calculator.b();

        // 设置内存缓存大小
        builder.a(new h.f.a.l.j.y.g_2((int) (memoryCacheSize * 1.2)));
        // 设置图片池大小
        builder.a(new k_2((int) (bitmapPoolSize * 1.2)));

        //setDefaultRequestOptions为设置请求的参数，对请求参数进行统一封装
        builder.a(new h.f.a.p.e_2()
                .c(R.drawable.image_loading_bg)  // 设置图片加载时的占位图
                .a(R.drawable.image_error_bg)   // 设置加载错误时的图片
        );
    }

    @Override
    public boolean a() {
        return false;
    }
}
