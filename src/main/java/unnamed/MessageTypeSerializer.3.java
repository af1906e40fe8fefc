/*
 * Writer for MessageType values that registers a chain of class maps once, when the class is first
 * initialized. INSTANCE is the one shared object.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeSerializer implements ResultTransformer {
    public static final MessageTypeSerializer INSTANCE = new MessageTypeSerializer();

    static {
        // Each class map wraps the binding built from the previous map, so the eleven maps nest
        // inside one another, with Binding.create given 2 through 11 in order.
        Class<?> messageTypeClass = MessageType.class;
        // The innermost map starts from Factory(1), so the numbering runs from 1 to 11, from the
        // inside out.
        NodeBuilder mapBuilder1 = TypeMapUtils.newClassMap(messageTypeClass, new Factory(1));
        Binding binding1 = Binding.create(mapBuilder1, 2);
        NodeBuilder mapBuilder2 = TypeMapUtils.newClassMap(messageTypeClass, binding1);
        Binding binding2 = Binding.create(mapBuilder2, 3);
        NodeBuilder mapBuilder3 = TypeMapUtils.newClassMap(messageTypeClass, binding2);
        Binding binding3 = Binding.create(mapBuilder3, 4);
        NodeBuilder mapBuilder4 = TypeMapUtils.newClassMap(messageTypeClass, binding3);
        Binding binding4 = Binding.create(mapBuilder4, 5);
        NodeBuilder mapBuilder5 = TypeMapUtils.newClassMap(messageTypeClass, binding4);
        Binding binding5 = Binding.create(mapBuilder5, 6);
        NodeBuilder mapBuilder6 = TypeMapUtils.newClassMap(messageTypeClass, binding5);
        Binding binding6 = Binding.create(mapBuilder6, 7);
        NodeBuilder mapBuilder7 = TypeMapUtils.newClassMap(messageTypeClass, binding6);
        Binding binding7 = Binding.create(mapBuilder7, 8);
        NodeBuilder mapBuilder8 = TypeMapUtils.newClassMap(messageTypeClass, binding7);
        Binding binding8 = Binding.create(mapBuilder8, 9);
        NodeBuilder mapBuilder9 = TypeMapUtils.newClassMap(messageTypeClass, binding8);
        Binding binding9 = Binding.create(mapBuilder9, 10);
        NodeBuilder mapBuilder10 = TypeMapUtils.newClassMap(messageTypeClass, binding9);
        Binding binding10 = Binding.create(mapBuilder10, 11);
        NodeBuilder mapBuilder11 = TypeMapUtils.newClassMap(messageTypeClass, binding10);
        // Only the outermost map is registered; the earlier maps are nested inside it through the
        // bindings.
        Registrar.register(mapBuilder11);
    }

    @Override
    public final void write(Object value, Object valueWriter) throws IOException {
        EmptyMarker15 observation = (EmptyMarker15) value;
        ValueWriter writer = (ValueWriter) valueWriter;

        throw null;
    }
}
