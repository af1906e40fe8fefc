/*
 * Message that pairs a name with one value held in a oneof. valueCase_ tags which type value_
 * holds: 2 long, 3 boolean, 4 double, 5 string, 6 bytes. Each setter replaces both the tag and the
 * value. Each typed getter returns the value only when the tag matches and a default otherwise.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FieldValue extends GeneratedMessage implements DynamicMessage {
    /**
     * Bit 1 is set by setName.
     */
    private int bitField0_;
    /**
     * 0 means no value has been set.
     */
    private int valueCase_ = 0;
    private Object value_;
    private String name_;

    static {
        // Runs before any getter or builder can use DEFAULT_INSTANCE, which newBuilder and
        // dynamicMethod both depend on.
        FieldValue defaultInstance = new FieldValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(FieldValue.class, defaultInstance);
    }

    private static final FieldValue DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public FieldValue() {
        this.name_ = "";
    }

    public static FieldValueBuilder newBuilder() {
        return (FieldValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final double getDoubleValue() {
        // value_ is shared by all cases, so the tag check comes first. After setLongValue(7),
        // getDoubleValue returns 0.0, not a cast result.
        if (this.valueCase_ == 4) {
            return (Double) this.value_;
        }
        return 0.0;
    }

    public final String getStringValue() {
        if (this.valueCase_ == 5) {
            return (String) this.value_;
        }
        return "";
    }

    public final ByteString getBytesValue() {
        if (this.valueCase_ == 6) {
            return (ByteString) this.value_;
        }
        return ByteString.EMPTY;
    }

    public final void setName(String name) {
        // Throws NullPointerException on null before the presence bit or the field is touched.
        name.getClass();
        this.bitField0_ |= 1;
        this.name_ = name;
    }

    public final void setLongValue(long value) {
        // Overwrites any earlier value of another type. The long is boxed, and getLongValue
        // unboxes it.
        this.valueCase_ = 2;
        this.value_ = value;
    }

    public final void setBooleanValue(boolean value) {
        this.valueCase_ = 3;
        this.value_ = value;
    }

    public final void setDoubleValue(double value) {
        this.valueCase_ = 4;
        this.value_ = value;
    }

    public final void setStringValue(String value) {
        value.getClass();
        this.valueCase_ = 5;
        this.value_ = value;
    }

    public final void setBytesValue(ByteString value) {
        value.getClass();
        this.valueCase_ = 6;
        this.value_ = value;
    }

    /** Maps the stored value case to its public ordinal; an unset value maps to 6. */
    public final int getValueCase() {
        // Example: a stored tag of 2 (long) maps to 1, and tag 1 or an unknown tag maps to 0.
        switch (this.valueCase_) {
            case 0:
                return 6;
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
        }
    }

    /** Performs the message runtime operation selected by the given method id. */
    @Override
    public final Object dynamicMethod(int method) {
        // Ids start at 1, so method 1 reaches case 0 and returns the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", "", ""};
                FieldValue defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", fields);
            case 3:
                return new FieldValue();
            case 4:
                return new FieldValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates one parser lazily and
                // shares it among all callers across threads.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final long getLongValue() {
        if (this.valueCase_ == 2) {
            return (Long) this.value_;
        }
        return 0L;
    }

    public final boolean getBooleanValue() {
        if (this.valueCase_ == 3) {
            return (Boolean) this.value_;
        }
        return false;
    }
}
