/*
 * Protobuf-lite message with four fields: string type (1), string identifier (2), string name (3)
 * and 64-bit bindTime (4). The protobuf runtime drives it through dynamicMethod, which supplies
 * the schema, new instances, builders, the shared default instance and a lazily built parser.
 * Unset string fields read as empty.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BindingInfo extends GeneratedMessageLite<BindingInfo, BindingInfo.Builder> implements MessageLiteOrBuilder {
    public static final int BINDTIME_FIELD_NUMBER = 4;
    private static final BindingInfo DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<BindingInfo> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private long bindTime_;
    private String type_ = "";
    private String identifier_ = "";
    private String name_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BindingInfo, Builder> {
        public Builder(BindingInfo defaultInstance) {
            super(defaultInstance);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        // Ordinals follow the GeneratedMessageLite.MethodToInvoke order: get memoized initialized,
        // set memoized initialized, build message info, new mutable instance, new builder, get
        // default instance, get parser.
        switch (operation.ordinal()) {
            case 0:
                // Always reports 1 (initialized); the set request in case 1 is ignored.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime pairs these names with the schema by position, so their order must
                // match the field layout.
                Object[] fieldNames = {"type_", "identifier_", "name_", "bindTime_"};
                BindingInfo defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", fieldNames);
            case 3:
                return new BindingInfo();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes a parser built by one thread
                // visible to the others, and the second read inside the lock stops two threads
                // from each creating one.
                Parser<BindingInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BindingInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registering the default instance lets the runtime look it up by class before any parse
        // or builder call.
        BindingInfo instance = new BindingInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BindingInfo.class, instance);
    }

    public final String getType() {
        return this.type_;
    }

    public final String getIdentifier() {
        return this.identifier_;
    }

    public final String getName() {
        return this.name_;
    }

    public final long getBindTime() {
        return this.bindTime_;
    }
}
