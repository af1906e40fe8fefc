/*
 * Protobuf-lite style message with an enabled flag, tracked by a presence bit, and four item
 * lists. One default instance is created and registered when the class loads. dynamicMethod
 * answers numbered runtime requests with a marker byte, message info, new instances, builders, the
 * default instance or a lazily created shared parser.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWithLists extends GeneratedMessage implements DynamicMessage {
    private static final ProtoMessageWithLists DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published under the lock in dynamicMethod is visible to threads
     * that skip the lock.
     */
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 records whether enabled was set, separately from its value.
     */
    private int bitField0;
    private boolean enabled_;
    private ItemList items_;
    private ItemList subItems_;
    private ItemList thirdItems_;
    private ItemList fourthItems_;

    static {
        ProtoMessageWithLists protoMessageWithLists = new ProtoMessageWithLists();
        DEFAULT_INSTANCE = protoMessageWithLists;
        GeneratedMessage.registerDefaultInstance(ProtoMessageWithLists.class, protoMessageWithLists);
    }

    public ProtoMessageWithLists() {
        // All four lists start as the same EmptyList2.EMPTY instance.
        ItemList itemList = EmptyList2.EMPTY;
        items_ = itemList;
        subItems_ = itemList;
        thirdItems_ = itemList;
        fourthItems_ = itemList;
    }

    public static ProtoMessageWithLists getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasEnabledBit() {
        // True only when bit 0 is set; isEnabled can return false whether or not the bit is set.
        return (bitField0 & 1) != 0;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    public final ItemList getFourthItems() {
        return fourthItems_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Request numbers are one-based: 1 gives byte 1, 3 gives message info, 4 a new message, 5
        // a builder on the default, 6 the default itself and 7 the parser.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index == 6) {
                                MessageParser parser = PARSER;
                                if (parser == null) {
                                    synchronized (ProtoMessageWithLists.class) {
                                        // Read again under the lock so that two racing threads
                                        // create only one parser.
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            // Any other request, including 2, throws NullPointerException.
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageWithListsBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageWithLists();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoMessage.class, "", StringPairMessage.class, "", DeviceConfigMessage.class, "", "", ProtoMessage.class});
        }
        return (byte) 1;
    }

    public final List getItems() {
        return items_;
    }

    public final List getSubItems() {
        return subItems_;
    }

    public final List getThirdItems() {
        return thirdItems_;
    }
}
