/*
 * A protobuf-lite message holding seven boolean flags; each setter stores its flag and marks that
 * flag's presence bit. One default instance is made and registered at class load. newBuilder and
 * dispatchMethod derive builders, empty messages and the parser from that instance. dispatchMethod
 * answers the message runtime's numbered requests, and the parser is created lazily, once, then
 * shared.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FeatureFlags2 extends GeneratedMessage implements DynamicMessage {
    private static final FeatureFlags2 DEFAULT_INSTANCE;
    private static volatile KeyParser PARSER;
    /**
     * Presence bits follow setter order: enabled 1, muted 2, visible 4, locked 8, pinned 0x10,
     * starred 0x20, archived 0x40. They are only ever set here and never cleared, so
     * setMuted(false) still leaves bit 2 marked.
     */
    private int bitField0_;
    private boolean enabled_;
    private boolean muted_;
    private boolean visible_;
    private boolean locked_;
    private boolean pinned_;
    private boolean starred_;
    private boolean archived_;

    static {
        FeatureFlags2 messageLite = new FeatureFlags2();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessage.registerDefaultInstance(FeatureFlags2.class, messageLite);
    }

    public static FeatureFlags2Builder newBuilder() {
        return (FeatureFlags2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureFlags2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isLocked() {
        return this.locked_;
    }

    public final boolean isPinned() {
        return this.pinned_;
    }

    public final boolean isStarred() {
        return this.starred_;
    }

    public final boolean isArchived() {
        return this.archived_;
    }

    public final void setEnabled(boolean enabled) {
        this.bitField0_ |= 1;
        this.enabled_ = enabled;
    }

    public final void setMuted(boolean muted) {
        this.bitField0_ |= 2;
        this.muted_ = muted;
    }

    public final void setVisible(boolean visible) {
        this.bitField0_ |= 4;
        this.visible_ = visible;
    }

    public final void setLocked(boolean locked) {
        this.bitField0_ |= 8;
        this.locked_ = locked;
    }

    public final void setPinned(boolean pinned) {
        this.bitField0_ |= 0x10;
        this.pinned_ = pinned;
    }

    public final void setStarred(boolean starred) {
        this.bitField0_ |= 0x20;
        this.starred_ = starred;
    }

    public final void setArchived(boolean archived) {
        this.bitField0_ |= 0x40;
        this.archived_ = archived;
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Requests are shifted to zero-based. Request 1 returns the byte 1, 3 the message info, 4
        // a new empty message, 5 a builder, 6 the default instance and 7 the parser. Request 2 and
        // any other number throw NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new FeatureFlags2();
        }
        if (i2 == 4) {
            return new FeatureFlags2Builder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        KeyParser parser = PARSER;
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check inside the lock keeps two threads from both creating a parser.
        if (parser == null) {
            synchronized (FeatureFlags2.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean isMuted() {
        return this.muted_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }
}
