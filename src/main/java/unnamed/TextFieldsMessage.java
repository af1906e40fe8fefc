/*
 * Generated message holding title, description, url, author and source strings plus two optional
 * icons, with one shared default instance registered at class load. Getters never return null:
 * strings start empty and absent icons yield the icon default instance.
 */
package unnamed;

public final class TextFieldsMessage extends GeneratedMessageBase implements ConfigurableBase {
    private static final TextFieldsMessage defaultInstance = new TextFieldsMessage();
    private int bitField0;
    private IconMessage primaryIcon;
    private IconMessage secondaryIcon;
    private String title_ = "";
    private String description_ = "";
    private String url_ = "";
    private String author_ = "";
    private String source_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(TextFieldsMessage.class, defaultInstance);
    }

    public static TextFieldsMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Dispatches on i - 1: i = 1 returns byte 1, i = 3 message info built from the default
     * instance, i = 4 a new empty message, i = 5 a builder, i = 6 the default instance; any other
     * i returns null.
     */
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ""});
            }
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return defaultInstance;
                }
                return new TextFieldsMessageBuilder(defaultInstance);
            }
            return new TextFieldsMessage();
        }
        return (byte) 1;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getUrl() {
        return this.url_;
    }

    public final String getAuthor() {
        return this.author_;
    }

    public final String getSource() {
        return this.source_;
    }

    public final IconMessage getPrimaryIcon() {
        // A null field means the icon was never set, so the shared default is given instead.
        IconMessage icon = this.primaryIcon;
        if (icon == null) {
            return IconMessage.getDefaultInstance();
        }
        return icon;
    }

    public final IconMessage getSecondaryIcon() {
        IconMessage icon = this.secondaryIcon;
        if (icon == null) {
            return IconMessage.getDefaultInstance();
        }
        return icon;
    }
}
