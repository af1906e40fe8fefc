/*
 * Lite protobuf message holding a list, a label, a subtitle, a flag, a ratio and a kind. Presence
 * of the label, flag and ratio is tracked in bitField0. One shared DEFAULT_INSTANCE is built and
 * registered in the static block. dynamicMethod hands it out along with builders, fresh instances,
 * the parser and message info.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ConfigMessage5 DEFAULT_INSTANCE;
    /**
     * Created on first request inside dynamicMethod. The volatile read plus the synchronized
     * recheck ensure that only one parser is ever stored.
     */
    private static volatile KeyParser PARSER;

    private ProtoList2 items_ = EmptyList2.EMPTY;

    private String label_ = "";
    private int bitField0;
    private double ratio_;

    private String subtitle_ = "";
    private boolean flag_;
    private int kind_;

    static {
        ConfigMessage5 configMessage5 = new ConfigMessage5();
        DEFAULT_INSTANCE = configMessage5;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage5.class, configMessage5);
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final boolean hasFlag() {
        // Presence bits are 4 for the label, 8 for the flag and 16 for the ratio. The getters
        // return the raw field values whether or not the bit is set.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean isFlag() {
        return this.flag_;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding one and then subtracting one gives the ordinal back. Ordinal 0 returns byte 1,
        // and ordinals 2 to 6 return message info, a new instance, a builder, the default instance
        // and the parser in that order.
        int method = methodToInvoke.ordinal() + 1;
        KeyParser keyParser5;
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                // Ordinal 1 and any ordinal above 6 end here, and throw null
                                // raises a NullPointerException.
                                throw null;
                            }
                            KeyParser keyParser = PARSER;
                            if (keyParser == null) {
                                synchronized (ConfigMessage5.class) {
                                    keyParser5 = PARSER;
                                    if (keyParser5 == null) {
                                        keyParser5 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = keyParser5;
                                    }
                                }
                                return keyParser5;
                            }
                            return keyParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessage5Builder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage5();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", ConfigMessage5.class, "", "", "", ""});
        }
        return (byte) 1;
    }

    public final List getItemsList() {
        // Returns the stored list object itself, which starts as EmptyList2.EMPTY.
        return this.items_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 4) != 0;
    }

    public final int getKindNumber() {
        // Maps the stored kind 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5. Any other stored value
        // gives 0 here, which is turned into 1 below, so the result always lies in 1 to 5.
        int i = this.kind_;
        int i2 = 1;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        i2 = i != 4 ? 0 : 5;
                    }
                } else {
                    i2 = 3;
                }
            }
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }
}
