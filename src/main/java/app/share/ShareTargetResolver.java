package app.share;

/**
 * Maps a share target key to the share type ShareTargetClickListener switches on: 0 any app,
 * 1 Instagram, 2 Facebook, 3 Messenger, 4 WhatsApp; -1 for an unknown key.
 */
public final class ShareTargetResolver {
    public static final String MORE = "more";
    public static final String INSTAGRAM = "instagram";
    public static final String FACEBOOK = "facebook";
    public static final String MESSENGER = "messenger";
    public static final String WHATSAPP = "whatsapp";

    private ShareTargetResolver() {
    }

    /**
     * Keys match exactly and case-sensitively; a null target throws NullPointerException rather
     * than returning -1. The numbers must stay in step with ShareTargetClickListener's cases.
     */
    public static int targetType(String target) {
        switch (target) {
            case MORE:
                return 0;
            case INSTAGRAM:
                return 1;
            case FACEBOOK:
                return 2;
            case MESSENGER:
                return 3;
            case WHATSAPP:
                return 4;
            default:
                return -1;
        }
    }
}
