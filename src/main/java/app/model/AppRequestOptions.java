/*
 * Narrows Glide's RequestOptions so that every option setter returns AppRequestOptions, letting
 * chains on these options keep the subclass type. Each override calls the base method and casts
 * the result, assuming the base returns this object or a copy of the same class. AppRequestManager
 * wraps incoming default options in this class.
 */
package app.model;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final AppRequestOptions transform(Transformation transformation) {
        // Delegates to the base transform with isRequired true. The result is cast, so that overload has
        // to return an AppRequestOptions.
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * The downsample strategy decides how the decoded image is scaled toward the requested size.
     */
    @Override
    public final AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Locks these options, so later setter calls act on a copy and leave this instance unchanged.
     */
    @Override
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions clone() {
        // Uses the base clone(), which copies the options and transformations, unlocked.
        return (AppRequestOptions) super.clone();
    }

    /**
     * Sets the resource class that these options decode to.
     */
    @Override
    public final AppRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final AppRequestOptions transform(Transformation... transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public final AppRequestOptions lock() {
        // Sets the locked flag through the base lock() and returns this.
        super.lock();
        return this;
    }

    @Override
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    /**
     * Drops every transformation set so far, including those from centerCrop or fitCenter.
     */
    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public final AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Fixes the target size in pixels for decoding and transforming.
     */
    @Override
    public final AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public final AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * This transformation is optional: for resource types it cannot handle, it is skipped without
     * an error.
     */
    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    /**
     * Copies the settings explicitly set in the argument over these; where both set a value, the
     * argument's value wins.
     */
    @Override
    public final AppRequestOptions apply(BaseRequestOptions<?> requestOptionsType) {
        return (AppRequestOptions) super.apply(requestOptionsType);
    }
}
