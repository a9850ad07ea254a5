/*
 * Narrows Glide's RequestBuilder so that chained option calls keep the AppRequestBuilder type:
 * each override calls the base method and casts what it returns. The casts rely on each base call
 * returning this builder or a copy of the same runtime class. AppRequestManager.as creates these
 * builders, so asBitmap, asDrawable and load on that manager all end up here.
 */
package app.model;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder load(String string) {
        // Goes through the base load, which stores the model.
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // Passes the Uri to the base load, the same path load(String) uses.
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> transform(Transformation transformation) {
        // Delegates to the base transform with isRequired true, and casts the result back to this builder
        // type.
        return (AppRequestBuilder) super.transform(transformation);
    }

    /**
     * Takes the same arguments as the base; AppRequestManager.as passes its Glide instance, itself
     * as owner, the requested transcode class and its context.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Merges the given options into this builder's own. The declared type is RequestBuilder, but
     * the object returned is this subclass.
     */
    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptionsType) {
        return (AppRequestBuilder) super.apply(requestOptionsType);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * After autoClone, the base setters work on a copy instead of changing this builder, so a
     * shared builder is not altered by later calls.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> autoClone() {
        return (AppRequestBuilder) super.autoClone();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * The given transformations are applied in order as one combined transformation.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> transform(Transformation... transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> lock() {
        // Sets the locked flag through the base lock() and returns this.
        super.lock();
        return this;
    }

    @Override
    public final AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    /**
     * With true, a load whose result is not already cached fails instead of fetching from the
     * source.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (AppRequestBuilder) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Width and height are target sizes in pixels, used in place of the view's measured size.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    /**
     * Unlike centerCrop, the optional variant is skipped for resource types it cannot handle
     * instead of failing the load.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    /**
     * The thumbnail builder's request runs alongside this one, and its result is shown until the
     * full request finishes.
     */
    @Override
    public final RequestBuilder thumbnail(RequestBuilder requestThumbnailBuilder) {
        return (AppRequestBuilder) super.thumbnail(requestThumbnailBuilder);
    }
}
