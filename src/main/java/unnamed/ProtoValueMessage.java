/*
 * A protobuf-lite message holding a name and a one-of value that is a long, boolean, double,
 * string or message. valueCase records which value is set, and value holds it boxed. Each setter
 * replaces both, and each getter returns the stored value only when valueCase matches, otherwise a
 * type default. Bit 0 of presenceBits marks the name as set. dynamicMethod answers the protobuf
 * runtime's requests for a new instance, a builder, the default instance or a parser made on first
 * use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoValueMessage extends GeneratedMessage implements DynamicMessage {
    /**
     * Created and registered in the static block, so it exists before newBuilder or any parser
     * uses it.
     */
    private static final ProtoValueMessage DEFAULT_INSTANCE;
    private static volatile KeyParser parser;
    private int presenceBits;
    /**
     * 0 means no value is set; 1 to 5 match the setters from setLongValue through setMessageValue.
     */
    private int valueCase = 0;
    private Object value;
    private String name_ = "";

    static {
        ProtoValueMessage protoValueMessage = new ProtoValueMessage();
        DEFAULT_INSTANCE = protoValueMessage;
        GeneratedMessage.registerDefaultInstance(ProtoValueMessage.class, protoValueMessage);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 3) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        // Returns an empty string, never null, when another case is set.
        return this.valueCase == 4 ? (String) this.value : "";
    }

    public final ByteString getMessageValue() {
        return this.valueCase == 5 ? (ByteString) this.value : ByteString.EMPTY;
    }

    public final void setName(String name) {
        // getClass() acts as a null check and throws NullPointerException before any field
        // changes.
        name.getClass();
        this.presenceBits |= 1;
        this.name_ = name;
    }

    /**
     * Switching the one-of to long drops whatever value was held before.
     */
    public final void setLongValue(long longValue) {
        this.valueCase = 1;
        this.value = Long.valueOf(longValue);
    }

    public final void setBooleanValue(boolean booleanValue) {
        this.valueCase = 2;
        this.value = Boolean.valueOf(booleanValue);
    }

    public final void setDoubleValue(double doubleValue) {
        this.valueCase = 3;
        this.value = Double.valueOf(doubleValue);
    }

    public final void setStringValue(String stringValue) {
        stringValue.getClass();
        this.valueCase = 4;
        this.value = stringValue;
    }

    public final void setMessageValue(ByteStringValue protoDuration) {
        protoDuration.getClass();
        this.valueCase = 5;
        this.value = protoDuration;
    }

    // A stored case of 0 (nothing set) is reported as 6.
    public final int getValueCase() {
        // For example, after setDoubleValue the stored case 3 comes back as 3; any stored number
        // outside 0 to 5 comes back as 0.
        switch (this.valueCase) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Runtime codes start at 1, so i - 1 shifts them; code 1 returns 1 as the initialized
        // flag, and code 2 or any unlisted code reaches throw null, which raises
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoValueMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets readers skip the lock once a
                // parser is set, and the second read inside the lock stops two threads from each
                // storing one.
                KeyParser keyParser = parser;
                if (keyParser == null) {
                    synchronized (ProtoValueMessage.class) {
                        keyParser = parser;
                        if (keyParser == null) {
                            keyParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = keyParser;
                        }
                    }
                }
                return keyParser;
            default:
                throw null;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final long getLongValue() {
        if (this.valueCase == 1) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBooleanValue() {
        if (this.valueCase == 2) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }
}
