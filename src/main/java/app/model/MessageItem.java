package app.model;

/**
 * One ready-made message of the messages asset, with its category and its author's name.
 */
public final class MessageItem {
    /**
     * The fields stay mutable and are stored as passed, nulls included.
     */
    public String message;
    public String category;
    public String name;

    public MessageItem(String message, String category, String name) {
        this.message = message;
        this.category = category;
        this.name = name;
    }
}
