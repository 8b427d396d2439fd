/*
 * Picks the data class for the URI loader: type 1 yields an InputStream loader, and any other type
 * a ParcelFileDescriptor loader.
 */
package app.glide;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import loaders.UriTypeLoader;

import java.io.InputStream;

public final class StreamOrDescriptorLoader extends UriTypeLoader {
    public StreamOrDescriptorLoader(Context context, int type) {
        super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
