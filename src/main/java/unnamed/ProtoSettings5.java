/*
 * Protobuf-lite message holding three strings, an enabled flag and an enum-like kind, with field
 * presence tracked as bits in bitField. The static initializer creates and registers the shared
 * default instance. dynamicMethod answers the runtime's requests by integer code, returning that
 * default, a fresh instance, a builder, the message info or a lazily built parser. The string
 * fields start as empty strings.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettings5 extends GeneratedMessage implements DynamicMessage {
    private static final ProtoSettings5 DEFAULT_INSTANCE;

    private static volatile KeyParser parser;

    /**
     * Presence bits are 0x1 for id, 0x2 for name, 0x4 for description, 0x8 for summary and 0x10
     * for note. Each has… method tests one bit.
     */
    private int bitField;

    private String description = "";

    private String summary = "";

    private String note = "";

    private boolean enabled;

    private int kind;

    static {
        DEFAULT_INSTANCE = new ProtoSettings5();
        GeneratedMessage.registerDefaultInstance(ProtoSettings5.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasDescription() {
        return (bitField & 0x4) != 0;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean hasSummary() {
        return (bitField & 0x8) != 0;
    }

    public final String getSummary() {
        return summary;
    }

    public final boolean hasNote() {
        return (bitField & 0x10) != 0;
    }

    public final String getNote() {
        return note;
    }

    /**
     * Maps a stored value of 0 to 4 onto 1 to 5. Any other stored value maps to 0, which is then
     * replaced by 1, so an unknown value reads the same as 0. For example, 3 gives 4, while 9
     * gives 0 and then 1.
     */
    public final int getKind() {
        int mapped = switch (kind) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            default -> 0;
        };
        return mapped != 0 ? mapped : 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Code 1 returns the byte 1, code 3 the message info, 4 a new instance, 5 a builder over
        // the default, 6 the default and 7 the parser. Any other code falls through to the final
        // throw.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo2(ProtoSettings5.DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", "", "", ""});
            case 4:
                return new ProtoSettings5();
            case 5:
                return new ProtoSettingsBuilder(ProtoSettings5.DEFAULT_INSTANCE);
            case 6:
                return ProtoSettings5.DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile field is read outside the lock and again
                // inside it. Concurrent first calls therefore create only one parser and all
                // return that same instance.
                KeyParser currentParser = ProtoSettings5.parser;
                if (currentParser == null) {
                    synchronized (ProtoSettings5.class) {
                        currentParser = ProtoSettings5.parser;
                        if (currentParser == null) {
                            currentParser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProtoSettings5.DEFAULT_INSTANCE);
                            ProtoSettings5.parser = currentParser;
                        }
                    }
                }
                return currentParser;

        }
        throw null;
    }

    public final boolean hasId() {
        return (bitField & 0x1) != 0;
    }

    public final boolean hasName() {
        return (bitField & 0x2) != 0;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
