/*
 * Protobuf-lite message holding name, enabled, active and retryCount. Presence is tracked in
 * bitField with one bit per field: 1 for name, 2 for enabled, 4 for active and 8 for retryCount.
 * dynamicMethod answers the runtime's requests. It hands out a default instance registered at
 * class load and a parser created on first request and shared afterwards.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto6 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public SettingsProto6() {
        // name starts as an empty string, so getName does not return null for an unset field.
        this.name = "";
    }

    /**
     * volatile, so a parser published by one thread is fully visible to threads that read it
     * without the lock.
     */
    private static volatile KeyParser parser;
    private static final SettingsProto6 DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private boolean active;
    private int retryCount;
    private String name;

    static {
        SettingsProto6 settingsProto6 = new SettingsProto6();
        DEFAULT_INSTANCE = settingsProto6;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto6.class, settingsProto6);
    }

    public final boolean hasActive() {
        return (this.bitField & 4) != 0;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final boolean hasRetryCount() {
        return (this.bitField & 8) != 0;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    /**
     * A null value throws at getClass before anything changes. Example: on a fresh message
     * bitField is 0; setName("x") makes it 1, while hasEnabled, hasActive and hasRetryCount stay
     * false.
     */
    public final void setName(String value) {
        value.getClass();
        this.bitField |= 1;
        this.name = value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // index ends up equal to the MethodToInvoke ordinal.
        int method = methodToInvoke.ordinal() + 1;
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            KeyParser current = SettingsProto6.parser;
                            // Double-checked creation: the field is read again under the class
                            // lock, so concurrent first requests still build only one
                            // DefaultParser.
                            if (current == null) {
                                KeyParser created;
                                synchronized (SettingsProto6.class) {
                                    created = SettingsProto6.parser;
                                    if (created == null) {
                                        created = new DefaultParser(SettingsProto6.DEFAULT_INSTANCE);
                                        SettingsProto6.parser = created;
                                    }
                                }
                                return created;
                            }
                            return current;
                        }
                        return SettingsProto6.DEFAULT_INSTANCE;
                    }
                    return new SettingsProto6Builder(SettingsProto6.DEFAULT_INSTANCE);
                }
                return new SettingsProto6();
            }
            Object[] fields = {"", "", "", "", ""};
            SettingsProto6 instance = SettingsProto6.DEFAULT_INSTANCE;
            return newMessageInfo(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 2) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
