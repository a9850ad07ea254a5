package font.compat;

import font.info.FontInfo;

/**
 * Lets findBestMatch read weight and italic from FontInfo entries.
 */
public final class StyleAccessorImpl implements TypefaceCompatBase.StyleAccessor<FontInfo> {

    @Override
    public boolean isItalic(FontInfo fontInfo) {
        return fontInfo.italic;
    }

    @Override
    public int getWeight(FontInfo fontInfo) {
        return fontInfo.weight;
    }
}
