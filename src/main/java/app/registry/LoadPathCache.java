package app.registry;

import loader.LoaderInfo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.ArrayMap;
import engine.LoadPath;
import engine.Transcoder;
import key.MultiClassKey;

public final class LoadPathCache {
    /**
     * Stored in place of a null transcoder, so a cached "no path" result differs from an absent
     * entry.
     */
    public static final Transcoder<?, ?, ?> EMPTY_LOAD_PATH;
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, Transcoder<?, ?, ?>> loadPaths = new ArrayMap<>();

    static {
        LoadPath loadPath = new LoadPath(Object.class, Object.class, Object.class, Collections.emptyList(), new LoaderInfo(), null);
        Class<?> cls = Object.class;
        EMPTY_LOAD_PATH = new Transcoder<>(cls, cls, cls, Collections.singletonList(loadPath), null);
    }

    public final void putLoadPath(Class<?> cls, Class<?> cls2, Class<?> cls3, Transcoder<?, ?, ?> transcoder) {
        // Writers lock the map itself. lastKey is not read or written here.
        synchronized (this.loadPaths) {
            ArrayMap<MultiClassKey, Transcoder<?, ?, ?>> arrayMap = this.loadPaths;
            if (transcoder == null) {
                transcoder = EMPTY_LOAD_PATH;
            }
            // A new key is built on every call. Whether an existing entry for the same three
            // classes is replaced depends on MultiClassKey equality.
            arrayMap.put(new MultiClassKey(cls, cls2, cls3), transcoder);
        }
    }
}
