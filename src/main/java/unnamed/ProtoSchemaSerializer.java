/*
 * Singleton Serializer2 whose static initializer registers one MessageType mapping with Registry
 * when the class loads. The mapping is built by nesting TypeMapUtils.a and Binding.a around a
 * Factory; evaluation runs from the inside out, so the arguments 1 to 4 are applied in that order.
 */
package unnamed;

import java.io.IOException;

public final class ProtoSchemaSerializer implements Serializer2 {
    public final static ProtoSchemaSerializer instance = new ProtoSchemaSerializer();

    static {
        Registry.a(TypeMapUtils.a(MessageType.class, Binding.a(TypeMapUtils.a(MessageType.class, Binding.a(TypeMapUtils.a(MessageType.class, Binding.a(TypeMapUtils.a(MessageType.class, new Factory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        MessageValue messageType = (MessageValue) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        throw null;
    }
}
