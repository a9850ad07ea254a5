package app.model;

/**
 * One entry of the editor's tool or ornament strip: icon resource, label and option id.
 */
final public class EditOption {
    public final int icon;
    public final String name;
    /**
     * The option id, which EnumHelper.ordinal turns into a switch case.
     */
    public final int type;

    public EditOption(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
