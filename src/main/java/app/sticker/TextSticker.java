package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker. It is drawn in passes from the bottom up: the fill box behind the text
 * (fillPaint), the shadow (shadowPaint, the text moved 3,3 px in shadowColor), the outline
 * (strokePaint, strokeWidth px wide) and the text itself (textPaint). A glow is the shadow layer
 * the glow panel puts on the paints. alpha, textSize and strokeWidth keep the seek bar positions
 * last applied to this sticker.
 */
public class TextSticker extends Sticker {
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int alpha = 255;
    public int textSize = 50;
    public int strokeWidth;
    public int shadowColor;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout layout;
    public int width;
    public int height;
    /** Room around the text, so the outline and the glow stay inside the box. */
    public final int padding;

    public TextSticker(Context context) {
        // 24 sp in pixels, so the starting size follows the user's font scale; at density 3 and
        // scale 1 this is 72 px.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24.0F, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(size);
        strokePaint.setTextSize(size);
        shadowPaint.setTextSize(size);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.TRANSPARENT);
        // A quarter of the text size, so 18 px for a 72 px text.
        padding = (int) (size / 4.0F);
        // Lays out the empty text first, so width and height hold real values before the first
        // draw.
        updateLayout();
    }

    /**
     * Sets the text colour (no gradient) and the colour of the box behind the text; 0 leaves the
     * box out.
     */
    public void setColors(int textColor, int fillColor) {
        textPaint.setShader(null);
        textPaint.setColor(textColor);
        // setColor also sets the colour's own alpha, so the sticker's alpha is put back after it.
        textPaint.setAlpha(alpha);
        fillPaint.setColor(fillColor);
    }

    /**
     * Sets the text colour, or a top to bottom gradient over the sticker's height when endColor is
     * not 0.
     */
    public void setTextColors(int startColor, int endColor) {
        if (endColor == 0) {
            textPaint.setShader(null);
            textPaint.setColor(startColor);
        } else {
            // The gradient spans the height at this call; a later layout change does not resize
            // it.
            textPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        }
        // Paint alpha also applies over a shader, so the gradient takes the sticker's alpha too.
        textPaint.setAlpha(alpha);
    }

    /**
     * Sets the typeface of every text pass and lays the text out again.
     */
    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        shadowPaint.setTypeface(typeface);
        // A new typeface changes the line widths, so the box is measured again.
        updateLayout();
    }

    /**
     * Sets Typeface.NORMAL, BOLD or ITALIC on the current typeface's family.
     */
    public void setFontStyle(int style) {
        // Typeface.create with a null typeface gives the default family in that style.
        setTypeface(Typeface.create(textPaint.getTypeface(), style));
    }

    /**
     * Lays the text out again after a change of text, alignment or typeface; the box takes the
     * width of the longest line.
     */
    public void updateLayout() {
        float lineWidth = 0.0F;
        // Each line is measured separately because the layout needs a width before it exists.
        // Lines of 120.4 and 80 px give 121.
        for (String line : text.split("\n")) {
            lineWidth = Math.max(lineWidth, Layout.getDesiredWidth(line, textPaint));
        }
        // Rounded up so the longest line fits without wrapping; never below 1, even for empty
        // text.
        int layoutWidth = Math.max(1, (int) Math.ceil(lineWidth));
        // Font padding is left out, so the height is the lines alone and the padding field
        // supplies the margin.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, layoutWidth).setAlignment(alignment).setIncludePad(false).build();
        // A 121 px layout with 18 px padding gives a 157 px wide box.
        width = layoutWidth + padding * 2;
        height = layout.getHeight() + padding * 2;
    }

    /**
     * Applies shadowColor and alpha to the shadow pass after a shadow or glow change.
     */
    public void updateShadow() {
        shadowPaint.setColor(shadowColor);
        // Colour first, because setColor resets the alpha to the colour's own.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // 0 is fully transparent, so the fill box is skipped rather than drawn invisibly.
        if (fillPaint.getColor() != 0) {
            canvas.drawRect(0.0F, 0.0F, width, height, fillPaint);
        }
        // The text passes start inside the padding, while the fill above covers the whole box.
        canvas.translate(padding, padding);
        if (shadowColor != 0) {
            // Drawn before the outline and the text so both cover it; the move back keeps the
            // later passes in place.
            canvas.translate(3.0F, 3.0F);
            drawLines(canvas, shadowPaint);
            canvas.translate(-3.0F, -3.0F);
        }
        if (strokeWidth > 0) {
            // The stroke width is taken at draw time, so a change to strokeWidth needs only a
            // redraw.
            strokePaint.setStrokeWidth(strokeWidth);
            drawLines(canvas, strokePaint);
        }
        // The text goes last, so it covers the inner half of the outline stroke.
        drawLines(canvas, textPaint);
        canvas.restore();
    }

    /**
     * Draws each line of the layout where the layout puts it, with the given paint.
     */
    private void drawLines(Canvas canvas, Paint paint) {
        for (int i = 0; i < layout.getLineCount(); i++) {
            // The visible end leaves out each line's trailing whitespace and newline; the left
            // edge and baseline place the line as the layout aligned it.
            canvas.drawText(text, layout.getLineStart(i), layout.getLineVisibleEnd(i), layout.getLineLeft(i), layout.getLineBaseline(i), paint);
        }
    }
}
