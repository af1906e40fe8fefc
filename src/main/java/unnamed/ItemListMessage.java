/*
 * Protocol Buffers lite message holding a title, a description and a repeated list of ListItem
 * entries. Presence of the title and description is tracked in bitField0_. The item list starts as
 * a shared empty list and is replaced by a mutable copy before its first change. Runtime
 * operations such as building, parsing and default lookup reach the class through dynamicMethod,
 * which hands out the one default instance registered at class load and a lazily created parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ItemListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks the title as set and bit 2 the description; the setters set these bits, and no
     * method here clears them.
     */
    private int bitField0_;
    private int count_;
    /**
     * Starts as the shared empty list, so ensureItemsIsMutable must run before any in-place
     * change.
     */
    private MessageList items_ = ArrayMessageList.EMPTY;
    private String title_ = "";
    private String description_ = "";

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, instance);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts from a builder of the default instance and merges the prototype's fields into it.
     */
    public static ItemListMessageBuilder newBuilder(ItemListMessage prototype) {
        MessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(prototype);
        return (ItemListMessageBuilder) builder;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns an empty string when the title was never set; hasTitle tells that case apart from an
     * explicitly set empty title.
     */
    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final void setItems(int i, ListItem item) {
        ensureItemsIsMutable();
        this.items_.set(i, item);
    }

    public final void addItems(ListItem item) {
        ensureItemsIsMutable();
        this.items_.add(item);
    }

    public final void addAllItems(ArrayList list) {
        ensureItemsIsMutable();
        MessageHelper.addAll(list, this.items_);
    }

    /**
     * Points back to the shared empty list instead of emptying the current one, so the next add
     * goes through ensureItemsIsMutable again.
     */
    public final void clearItems() {
        this.items_ = ArrayMessageList.EMPTY;
    }

    public final void setTitle(String str) {
        // getClass on the argument throws NullPointerException for null before the presence bit or
        // the field changes.
        str.getClass();
        this.bitField0_ |= 1;
        this.title_ = str;
    }

    public final void setDescription(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.description_ = str;
    }

    /**
     * Copy-on-write: only an unmodifiable list is replaced, by a mutable copy, so items already
     * present are kept.
     */
    public final void ensureItemsIsMutable() {
        MessageList items = this.items_;
        if (!items.isModifiable()) {
            this.items_ = MessageLists.mutableCopy(items);
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The ordinal is shifted up and back down, so each case matches the ordinal of the
        // requested operation.
        int method = methodToInvoke.ordinal() + 1;

        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ListItem.class, "", "", "", ItemKindVerifier.INSTANCE});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the parser at most once,
                // even when calls run at the same time.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ItemListMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;

        }
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final ListItem getItems(int i) {
        return (ListItem) this.items_.get(i);
    }
}
