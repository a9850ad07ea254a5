package com.bumptech.glide;

import android.content.Context;

import app.model.AppRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.evronia.textonphoto.textart.model.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The glue Glide looks up by this name when it starts: it hands Glide the app's module
 * (MyAppGlideModule, the OkHttp loader) and makes every request manager an AppRequestManager.
 * Written by hand in place of the class Glide's annotation processor generates.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    public final MyAppGlideModule appGlideModule;

    /**
     * Glide calls this constructor by reflection with the application context.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        // context is not used. The module is built once here, and every callback below forwards to
        // it.
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The module decides whether Glide also reads modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No module is left out.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Without this factory, Glide.with(...) would hand out plain RequestManagers instead of
        // AppRequestManager.
        return new AppRequestManagerFactory();
    }

    /**
     * Builds the AppRequestManager that Glide.with(...) hands out.
     */
    public static final class AppRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
        @Override
        public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
            // Glide calls this for each lifecycle it tracks and reuses the manager it gets.
            return new AppRequestManager(glide, lifecycle, treeNode, context);
        }
    }
}
