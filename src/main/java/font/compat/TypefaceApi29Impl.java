/*
 * Loads typefaces by building android.graphics.fonts Font and FontFamily objects directly, instead
 * of the temp-file route of the base class. Provider font files, a single font resource, or a
 * family resource are each turned into Font objects and gathered into one family. The family is
 * wrapped by Typeface.CustomFallbackBuilder using the style of the face closest to the request. A
 * font that fails with IOException is skipped, while any other exception or an empty family yields
 * null. The stream and FontInfo selection methods throw instead.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceApi29Impl extends TypefaceCompatBase {
    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        // The stream route is not supported here; callers must use createFromFonts or the resource
        // methods instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFonts(Context context, FontInfo[] fontFiles, int style) {
        // Each provider URI is opened read-only, and try-with-resources closes its descriptor at
        // the end of that iteration.
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder b = null;
        try {
            for (FontInfo font : fontFiles) {
                try (ParcelFileDescriptor fd = resolver.openFileDescriptor(font.getUri(), "r", null)) {
                    if (fd == null) {
                        // A null descriptor skips just this font without failing the rest of the
                        // family.
                        continue;
                    }
                    android.graphics.fonts.Font f =
                            new android.graphics.fonts.Font.Builder(fd)
                                    .setWeight(font.getWeight())
                                    .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                            : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(font.getTtcIndex())
                                    .build();
                    // FontFamily.Builder takes its first font in the constructor, so the builder
                    // is created lazily. It stays null until a font loads, which is what the null
                    // check below relies on.
                    if (b == null) {
                        b = new FontFamily.Builder(f);
                    } else {
                        b.addFont(f);
                    }
                } catch (IOException e) {
                    // Just continue to next font.
                }
            }
            // return null if no font files are added.
            if (b == null) return null;
            FontFamily family = b.build();
            // The typeface takes the style of the closest face, not the requested style. A bold
            // request on a family with only weights 400 and 500 gives distances 3 and 2, so the
            // result reports weight 500.
            android.graphics.fonts.Font bestFont = findBestFontForStyle(family, style);
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            // Any other exception, for example from building the family or the typeface, yields
            // null rather than propagating.
            return null;
        }
    }

    /**
     * Finds the most matching font.
     */
    public static android.graphics.fonts.Font findBestFontForStyle(FontFamily fontFamily,
            int style) {
        // Only the BOLD and ITALIC bits of style are read: bold targets weight 700, otherwise 400.
        int wantedWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        int wantedSlant = (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC
                : FontStyle.FONT_SLANT_UPRIGHT;
        FontStyle targetStyle = new FontStyle(wantedWeight, wantedSlant);
        // Starts from the first face and replaces it only on a strictly smaller distance, so ties
        // keep the earlier face. The family must hold at least one font, which both callers ensure
        // before calling.
        android.graphics.fonts.Font bestFont = fontFamily.getFont(0);
        int bestDistance = styleDistance(targetStyle, bestFont.getStyle());

        for (int i = 1; i < fontFamily.getSize(); ++i) {
            android.graphics.fonts.Font candidate = fontFamily.getFont(i);
            int distance = styleDistance(targetStyle, candidate.getStyle());
            if (distance < bestDistance) {
                bestDistance = distance;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    public static int styleDistance(FontStyle s1, FontStyle s2) {
        // Weight counts in steps of 100 and integer division drops the remainder, so weights 400
        // and 650 differ by 2. A slant mismatch costs 2, as much as two weight steps. For a bold
        // italic request, an upright 700 and an italic 500 both score 2, and the earlier one wins.
        int weightDiff = Math.abs(s1.getWeight() - s2.getWeight()) / 100;

        int slantDiff = s1.getSlant() == s2.getSlant() ? 0 : 2; // 0 or 2
        return weightDiff + slantDiff;
    }

    @Override
    public Typeface createFromResourcesFontFile(
            Context context,
            Resources resources,
            int resourceId,
            String path,
            int style) {
        try {
            // Builds one Font straight from the resource. The typeface's style is the style this
            // font reports.
            android.graphics.fonts.Font font =
                    new android.graphics.fonts.Font.Builder(resources, resourceId).build();
            FontFamily.Builder b = new FontFamily.Builder(font);
            FontFamily family = b.build();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFamiliesWithDefault(Context context, FontFamilyFilesResourceEntry fontFamily,
            Resources resources, int style) {

        try {
            // Each entry's weight, slant, collection index and variation settings are applied to
            // the Font built from its resource.
            FontFileResourceEntry[] fontFiles = fontFamily.getEntries();
            FontFamily.Builder b = null;
            for (FontFileResourceEntry fontFile : fontFiles) {
                try {
                    android.graphics.fonts.Font f =
                            new android.graphics.fonts.Font.Builder(resources, fontFile.getResourceId())
                                    .setWeight(fontFile.getWeight())
                                    .setSlant(fontFile.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                            : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(fontFile.getTtcIndex())
                                    .setFontVariationSettings(fontFile.getVariationSettings())
                                    .build();

                    if (b == null) {
                        b = new FontFamily.Builder(f);
                    } else {
                        b.addFont(f);
                    }
                } catch (IOException e) {
                    // Just continue to next font.
                }
            }

            // return null if no font files are added.
            if (b == null) return null;

            FontFamily family = b.build();
            // The same selection as in createFromFonts: the requested style only chooses which
            // face's style the typeface reports.
            android.graphics.fonts.Font bestFont = findBestFontForStyle(family, style);
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }
}
