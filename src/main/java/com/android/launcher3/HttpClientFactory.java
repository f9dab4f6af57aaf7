/*
 * Builds an OkHttpClient with an HTTP cache in an image_cache directory under the application
 * cache dir. Each invoke() creates the directory if needed, sizes the cache from the filesystem
 * and returns a new client.
 */
package com.android.launcher3;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpClientFactory extends Lambda implements Function0 {
    public final ImageLoaderHandle.Builder appHolder;

    public HttpClientFactory(ImageLoaderHandle.Builder contextHolder) {
        super(0);
        this.appHolder = contextHolder;
    }

    @Override
    public Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Context context = this.appHolder.context;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        File cacheDirectory = new File(context.getCacheDir(), "image_cache");
        // Creates the directory first so StatFs has an existing path to measure; the mkdirs result
        // is not checked.
        cacheDirectory.mkdirs();
        Intrinsics.checkNotNullParameter(cacheDirectory, "cacheDirectory");
        // Cache size: 2% of the filesystem, kept between 10 MB and 250 MB.
        long maxSize = 10485760L;
        try {
            StatFs stats = new StatFs(cacheDirectory.getAbsolutePath());
            // This uses total blocks, not free ones. For example, 1,000,000 blocks of 4096 bytes
            // times 0.02 gives 81,920,000 bytes, which lies within the bounds and is used.
            long available = (long) (stats.getBlockCountLong() * 0.02 * stats.getBlockSizeLong());
            // Below 10 MB, the default stays.
            if (available >= 10485760L) {
                maxSize = available > 262144000L ? 262144000L : available;
            }
        } catch (Exception ignored) {}
        builder.cache(new Cache(cacheDirectory, maxSize));
        OkHttpClient build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build,
                "OkHttpClient.Builder()\n \u2026\n                .build()");
        return build;
    }
}
