/*
 * Keeps decoder entries grouped into named buckets. keys records the bucket names in first-use
 * order, and entriesByKey maps each name to its list. getOrAddEntries creates buckets, and
 * findTargetClasses scans them in that order to find the output classes a model class can produce.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

final public class ModelRegistry {
    public final HashMap entriesByKey = new HashMap();
    public final ArrayList keys = new ArrayList();

    /**
     * Collects each entry's output class that is dataClass or a subtype, from entries whose input
     * accepts modelClass, with no duplicates and in first-seen order. For example, an InputStream
     * to BitmapDrawable entry matches (FileInputStream, Drawable) and gives [BitmapDrawable].
     */
    public final synchronized ArrayList findTargetClasses(Class modelClass, Class dataClass) {
        ArrayList result = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List list = (List) this.entriesByKey.get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    LoaderEntry entry = (LoaderEntry) it2.next();
                    if (entry.inputClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.outputClass) && !result.contains(entry.outputClass)) {
                        result.add(entry.outputClass);
                    }
                }
            }
        }
        return result;
    }

    public final synchronized List<LoaderEntry<?, ?>> getOrAddEntries(String bucket) {
        List list;
        // The contains check keeps each bucket name in keys only once.
        if (!this.keys.contains(bucket)) {
            this.keys.add(bucket);
        }
        list = (List) this.entriesByKey.get(bucket);
        if (list == null) {
            list = new ArrayList();
            this.entriesByKey.put(bucket, list);
        }
        return list;
    }

    public static final class LoaderEntry<T, R> {
        public final Class<T> inputClass;
        public final Class<R> outputClass;
        public final ResourceDecoder<T, R> decoder;

        public LoaderEntry(Class<T> inputClass, Class<R> outputClass, ResourceDecoder<T, R> decoder) {
            this.inputClass = inputClass;
            this.outputClass = outputClass;
            this.decoder = decoder;
        }
    }
}
