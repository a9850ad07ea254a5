package app.model;

final public class ColorSwatch {
    public final int height;
    public final int width;

    /**
     * The first argument is width and the second is height, even though the fields declare height
     * first.
     */
    public ColorSwatch(int i6, int i7) {
        this.width = i6;
        this.height = i7;
    }
}
