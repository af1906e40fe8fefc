/*
 * Serializer2 singleton for MessageType. Its static block registers a descriptor built from nested
 * FieldChain.wrap and FieldTagChain.tag calls.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeEncoder implements Serializer2 {
    
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();
    
    
    static {
        // Eight references to the same MessageType class feed the eight inner wrapping levels.
        Class<MessageType> firstType = MessageType.class;
        Class<MessageType> secondType = MessageType.class;
        Class<MessageType> thirdType = MessageType.class;
        Class<MessageType> fourthType = MessageType.class;
        Class<MessageType> fifthType = MessageType.class;
        Class<MessageType> sixthType = MessageType.class;
        Class<MessageType> seventhType = MessageType.class;
        Class<MessageType> eighthType = MessageType.class;
        // Built inside out: a Factory(1) seed is wrapped with firstType and tagged 2, then wrapped
        // with secondType and tagged 3, and so on up to eighthType tagged 9. The whole chain is
        // then wrapped once more with MessageType.class and registered. This runs once at class
        // initialization, after INSTANCE is created, because it comes later in the text.
        Descriptors.register(FieldChain.wrap(MessageType.class,
                FieldTagChain.tag(FieldChain.wrap(eighthType,
                FieldTagChain.tag(FieldChain.wrap(seventhType,
                FieldTagChain.tag(FieldChain.wrap(sixthType,
                FieldTagChain.tag(FieldChain.wrap(fifthType,
                FieldTagChain.tag(FieldChain.wrap(fourthType, FieldTagChain.tag(FieldChain.wrap(thirdType, FieldTagChain.tag(FieldChain.wrap(secondType, FieldTagChain.tag(FieldChain.wrap(firstType, new Factory(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)));
    }
    
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        TypedMessage type = (TypedMessage) obj;
        ValueWriter writer = (ValueWriter) obj2;
        
        throw null;
    }
}
