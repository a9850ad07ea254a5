package app.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import engine.DiskCacheStrategy;
import load.Option;
import request.RequestOptionsType;
import request.ThumbnailRequest;
import source.Uri;
import transform.DrawableImageViewTarget;
import transform.Transformation;
import transition.TransitionOptions;

/**
 * Re-exposes base builder calls with an AppRequestBuilder cast. Each delegated method has to
 * return an instance of this class, or the cast throws ClassCastException.
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder load(String str) {
        // Goes through H rather than a super.load call.
        return (AppRequestBuilder) H(str);
    }

    @Override
    public final RequestBuilder G(Uri uri) {
        // Passes the Uri to H, the same path load(String) uses.
        return (AppRequestBuilder) H(uri);
    }

    @Override
    public final RequestOptionsType into(DrawableImageViewTarget target) {
        // Delegates to the two-argument into with true, and casts the result back to this builder
        // type.
        return (AppRequestBuilder) into(target, true);
    }

    /**
     * All arguments are forwarded unchanged to RequestBuilder.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final RequestBuilder A_2(RequestOptionsType requestOptionsType) {
        return (AppRequestBuilder) super.A_2(requestOptionsType);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestOptionsType apply(RequestOptionsType requestOptionsType) {
        // Calls super.A_2, which is the same path as A_2 above, so apply and A_2 behave alike.
        return (AppRequestBuilder) super.A_2(requestOptionsType);
    }

    @Override
    public final RequestOptionsType autoClone() {
        return (AppRequestBuilder) super.autoClone();
    }

    @Override
    public final RequestOptionsType copy() {
        // Routed to clone() instead of a base copy().
        return clone();
    }

    @Override
    public final RequestOptionsType decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public final RequestOptionsType diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final RequestOptionsType transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public final RequestOptionsType lock() {
        // Sets the auto-clone flag and returns this. The base lock() is not called.
        this.isAutoCloneEnabled = true;
        return this;
    }

    @Override
    public final RequestOptionsType dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public final RequestOptionsType dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override
    public final RequestOptionsType onlyRetrieveFromCache() {
        return (AppRequestBuilder) super.onlyRetrieveFromCache();
    }

    @Override
    public final RequestOptionsType override(int i6, int i7) {
        return (AppRequestBuilder) super.override(i6, i7);
    }

    @Override
    public final RequestOptionsType centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final RequestOptionsType fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final RequestOptionsType set(Option option, Object obj) {
        return (AppRequestBuilder) super.set(option, obj);
    }

    @Override
    public final RequestOptionsType transition(TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public final RequestOptionsType optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptionsType circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public final RequestBuilder z(ThumbnailRequest requestThumbnailBuilder) {
        return (AppRequestBuilder) super.z(requestThumbnailBuilder);
    }
}
