/*
 * Glide model loader for MediaStore content URIs on Android 10 (API 29) and later. It reads no
 * data itself: each request gets a MediaStoreUriFetcher holding both delegate loaders, the
 * requested size, the options and the wanted data class.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import com.bumptech.glide.signature.ObjectKey;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader primaryLoader;
    public final ModelLoader fallbackLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader primaryLoader,
                               ModelLoader fallbackLoader, Class dataClass
    ) {
        // Keeping the application context means the loader does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.fallbackLoader = fallbackLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object uri) {
        // Below API 29 every URI is declined, leaving it to the other registered loaders.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri((Uri) uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The cache key is the URI alone, so different sizes or options of one URI share the key.
        return new LoadData(
                new ObjectKey(uri),
                new MediaStoreUriFetcher(context, primaryLoader, fallbackLoader, uri, width, height, options, dataClass)
        );
    }
}
