package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

final public class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * The first entry in insertion order whose type is dataClass or a supertype of it wins. Returns null
     * when nothing matches.
     */
    public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> dataClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
            if (encoderEntry.type.isAssignableFrom(dataClass)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Encoder<T> encoder;
        public final Class<T> type;

        public EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.type = dataClass;
            this.encoder = encoder;
        }
    }
}
