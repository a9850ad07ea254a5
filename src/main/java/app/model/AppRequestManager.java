/*
 * A Glide RequestManager whose builders are AppRequestBuilder instances and whose default options,
 * set through setRequestOptions, are converted to AppRequestOptions. asBitmap, asDrawable and load
 * pass through the overridden as() and cast the result back.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final void setRequestOptions(RequestOptions baseRequestOptions) {
        // Options of another type are copied into a fresh AppRequestOptions through apply, so the
        // stored options keep the subclass type. An AppRequestOptions passes through unchanged.
        if (!(baseRequestOptions instanceof AppRequestOptions)) {
            baseRequestOptions = new AppRequestOptions().apply(baseRequestOptions);
        }
        // The base setter stores its clone().autoClone() under this manager's monitor.
        synchronized (this) {
            super.setRequestOptions(baseRequestOptions);
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Every builder from as() is an AppRequestBuilder. The casts in asBitmap, asDrawable and load depend on
        // those base methods returning one.
        return new AppRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    /**
     * The base load goes through asDrawable, so the builder returned is an AppRequestBuilder that
     * produces Drawables.
     */
    @Override
    public final AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }
}
