package app.model;

import engine.DiskCacheStrategy;
import load.Option;
import request.BaseRequestOptions;
import request.RequestOptionsType;
import transform.DrawableImageViewTarget;
import transform.Transformation;
import transition.TransitionOptions;

/**
 * Re-declares the base option methods so each one returns this type through a cast. Every cast
 * holds only if the base method returns an AppRequestOptions.
 */
public final class AppRequestOptions extends BaseRequestOptions {
    @Override
    public final RequestOptionsType into(DrawableImageViewTarget target) {
        // Delegates to the two-argument into with true. The result is cast, so that overload has
        // to return an AppRequestOptions.
        return (AppRequestOptions) into(target, true);
    }

    @Override
    public final AppRequestOptions transition(TransitionOptions transitionOptions) {
        return (AppRequestOptions) super.transition(transitionOptions);
    }

    @Override
    public final RequestOptionsType placeholder() {
        return (AppRequestOptions) super.placeholder();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Uses the base copy() instead of Object.clone, so no Cloneable check takes place here.
        return (AppRequestOptions) super.copy();
    }

    @Override
    public final RequestOptionsType copy() {
        return (AppRequestOptions) super.copy();
    }

    @Override
    public final RequestOptionsType decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final RequestOptionsType diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final RequestOptionsType transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public final RequestOptionsType lock() {
        // Sets the auto-clone flag and returns this without calling the base lock().
        this.isAutoCloneEnabled = true;
        return this;
    }

    @Override
    public final RequestOptionsType dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final RequestOptionsType dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public final RequestOptionsType onlyRetrieveFromCache() {
        return (AppRequestOptions) super.onlyRetrieveFromCache();
    }

    @Override
    public final RequestOptionsType override(int i6, int i7) {
        return (AppRequestOptions) super.override(i6, i7);
    }

    @Override
    public final RequestOptionsType centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final RequestOptionsType fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public final RequestOptionsType set(Option option, Object obj) {
        return (AppRequestOptions) super.set(option, obj);
    }

    @Override
    public final RequestOptionsType optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptionsType circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public final AppRequestOptions apply(RequestOptionsType<?> requestOptionsType) {
        return (AppRequestOptions) super.apply(requestOptionsType);
    }
}
