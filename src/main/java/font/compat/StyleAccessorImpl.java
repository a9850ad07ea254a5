/*
 * Lets TypefaceCompatBase.findBestMatch read the weight and italic flag of FontInfo entries, so
 * its generic scoring can rank fonts from a font provider.
 */
package font.compat;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class StyleAccessorImpl implements TypefaceCompatBase.StyleAccessor<FontInfo> {

    @Override
    public boolean isItalic(FontInfo fontInfo) {
        return fontInfo.isItalic();
    }

    @Override
    public int getWeight(FontInfo fontInfo) {
        return fontInfo.getWeight();
    }
}
