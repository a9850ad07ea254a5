/*
 * Base typeface loader. Font streams and raw font resources are copied into a temp file made by
 * TypefaceCompatUtil, loaded with Typeface.createFromFile, and the file is deleted afterwards.
 * findBestMatch ranks any font list by closeness to a requested style through a StyleAccessor. The
 * provider and family methods throw here; TypefaceApi29Impl overrides them.
 */
package font.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCompatBase {
    /**
     * Lets findBestMatch read the weight and italic flag from any kind of font description.
     */
    public interface StyleAccessor<T> {
        int getWeight(T item);
        boolean isItalic(T item);
    }

    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    public static <T> T findBestMatch(T[] items, int style, TypefaceCompatBase.StyleAccessor<T> fn)  {
        // Only the BOLD and ITALIC bits of style are read: bold targets weight 700, otherwise 400.
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;

        T bestItem = null;
        int bestScore = Integer.MAX_VALUE;
        for (T item : items) {
            // Lower score is a closer match.
            int score = Math.abs(fn.getWeight(item) - targetWeight) * 2
                    + (fn.isItalic(item) == targetItalic ? 0 : 1);
            // Weight error counts double and an italic mismatch counts 1, so weight dominates. For
            // a bold italic target, an upright 700 scores 1 while an italic 600 scores 200. The
            // strict comparison keeps the first of tied items, and an empty array returns null.
            if (bestItem == null || bestScore > score) {
                bestItem = item;
                bestScore = score;
            }
        }

        return bestItem;
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Returns null when no temp file can be created in the cache directory.
        final File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, inputStream)) {
                return null;
            }
            // The stream must be fully copied before createFromFile reads the file.
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The finally block deletes the temp file on every path, success included, so temp
            // files do not pile up in the cache directory.
            tmpFile.delete();
        }
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId,
            String path, int style) {
        final File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            // Same temp-file route as createFromInputStream, with the raw resource as the source.
            if (!TypefaceCompatUtil.writeResourceToFile(tmpFile, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        // Ranks provider fonts through StyleAccessorImpl; TypefaceApi29Impl overrides this method
        // to throw.
        return findBestMatch(fonts, style, new StyleAccessorImpl());
    }

    public Typeface createFromFonts(Context context, FontInfo[] fontFile, int style) {
        // Throwing null raises a NullPointerException; only the TypefaceApi29Impl override builds
        // a typeface from provider fonts.
        throw null;
    }

    public Typeface createFromFamiliesWithDefault(Context context, FontFamilyFilesResourceEntry fontFamily,
            Resources resources, int style) {
        throw null;
    }
}
