package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import lifecycle.Lifecycle;
import lifecycle.TreeNode;
import request.BaseRequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final void setRequestOptions(BaseRequestOptions baseRequestOptions) {
        // Any other options type is first applied onto a new AppRequestOptions, so the stored
        // field is always this subclass.
        if (!(baseRequestOptions instanceof AppRequestOptions)) {
            baseRequestOptions = new AppRequestOptions().apply(baseRequestOptions);
        }
        // The copy and placeholder() are assigned under this manager's monitor.
        synchronized (this) {
            this.requestOptions = baseRequestOptions.copy().placeholder();
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, TreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Every builder from as() is an AppRequestBuilder. The casts in l, m and load depend on
        // those base methods returning one.
        return new AppRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final AppRequestBuilder<Drawable> load(String str) {
        return (AppRequestBuilder) super.load(str);
    }
}
