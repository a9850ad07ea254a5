/*
 * Caches Glide load paths keyed by the triple of data, resource and transcode classes, and guards
 * the map with the map's own monitor.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

public final class LoadPathCache {
    /**
     * Stored in place of a null loadPath, so a cached "no path" result differs from an absent
     * entry.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH;
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();

    static {
        // The placeholder runs from Object to Object through one decode path that has no decoders
        // and a UnitTranscoder.
        DecodePath loadPath = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        Class<?> cls = Object.class;
        EMPTY_LOAD_PATH = new LoadPath<>(cls, cls, cls, Collections.singletonList(loadPath), null);
    }

    public final void putLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPath) {
        // ArrayMap is not thread-safe, so writes hold the map's monitor.
        synchronized (this.loadPaths) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> arrayMap = this.loadPaths;
            if (loadPath == null) {
                loadPath = EMPTY_LOAD_PATH;
            }
            // Each call builds a new MultiClassKey. Keys compare by their classes, so storing the
            // same triple again replaces the earlier path.
            arrayMap.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath);
        }
    }
}
