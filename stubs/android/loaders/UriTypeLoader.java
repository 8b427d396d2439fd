// Stands in for the factory of Glide's QMediaStoreUriLoader (a private class of the library).
package loaders;

import android.content.Context;
import android.net.Uri;

import app.glide.MediaStoreUriLoader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

/**
 * Builds the MediaStore loader for one data class: it opens a MediaStore Uri through the file path
 * when the app may read it, and through the Uri otherwise.
 */
public abstract class UriTypeLoader implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public UriTypeLoader(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new MediaStoreUriLoader(
                context, multiFactory.build(File.class, dataClass), multiFactory.build(Uri.class, dataClass), dataClass);
    }

    @Override
    public final void teardown() {
    }
}
