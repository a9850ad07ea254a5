package app.model;

final public class ColorSwatch {
    public final int endColor;
    public final int color;

    /**
     * The first argument is the colour and the second the gradient's end colour, or 0 for a plain
     * colour, even though the fields declare endColor first.
     */
    public ColorSwatch(int color, int endColor) {
        this.color = color;
        this.endColor = endColor;
    }
}
