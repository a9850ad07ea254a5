package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Util class that is intended to help with Typeface and font loading tasks.
 */
public final class TypefaceCompatUtil {

    public static final class ContentResolverCompat {
        public static ParcelFileDescriptor openFileDescriptor(
                ContentResolver resolver, Uri uri, String mode,
                CancellationSignal cancellationSignal)
                throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }

    /**
     * Null-safe. An IOException from close is dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore exception
            }
        }
    }

    /**
     * Copies the raw resource to the file.
     */
    public static boolean writeResourceToFile(File file, Resources res, int resId) {

        // Starts as null so the finally block still works if openRawResource throws. The resource
        // stream is closed here, unlike in copyToFile.
        InputStream in = null;
        try {
            in = res.openRawResource(resId);
            return copyToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Copies the data from the stream to the file.
     */
    public static boolean copyToFile(File file, InputStream in) {
        // Permits disk writes on the calling thread, which may be the main thread. The previous
        // policy is restored in finally.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        boolean copied = false;
        FileOutputStream out = null;
        try {
            // Passing false truncates any existing content.
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = in.read(buffer)) != -1) {
                out.write(buffer, 0, readLen);
            }
            // Set only after the whole stream is copied. An IOException leaves a partial file and
            // returns false. The input stream is not closed here; the caller owns it.
            copied = true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(old);
        }
        return copied;
    }

    /**
     * Creates a new empty file in the cache directory, or returns null if none could be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // The process and thread ids keep names from different processes and threads apart. For
        // example, pid 1234 and tid 1240 give ".font1234-1240-0" through ".font1234-1240-99".
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Check filenames cache/.font{pid}-{tid}-{id}
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile succeeds only for a name that did not exist, so taken names are
                // skipped and never reused. After 100 taken names the method returns null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // ignore exception and just try next file location
            }
        }

        return null;
    }

    /**
     * Maps the font described by the uri into memory, or returns null if it cannot be read.
     */
    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ParcelFileDescriptor fd;

        try {
            ContentResolver resolver = context.getContentResolver();
            fd = ContentResolverCompat.openFileDescriptor(resolver, uri, "r", null);
            if (fd == null) {
                return null;
            }
            // The descriptor and stream are closed after mapping. A mapped buffer stays valid
            // after its channel is closed.
            try (fd;
                 FileInputStream inputStream = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                // Maps the whole file read-only from offset 0.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

}
