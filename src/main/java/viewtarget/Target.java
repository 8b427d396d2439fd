/*
 * Contract a Glide request uses to drive a view: querying the size and cancelling size callbacks,
 * storing the request, and the callbacks for loads starting, failing, becoming ready and being
 * cleared.
 */
package viewtarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.h_2;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target extends h_2 {
    void getSize(SizeReadyCallback sizeReadyCallback);

    Request getRequest();

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceCleared(Drawable drawable);

    void onResourceReady(Object obj);

    void removeSizeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Request request);
}
