/*
 * Singleton ResultTransformer; loading the class registers, through Registrar, an entry mapping
 * ProtobufField to a Factory built with 1, once when the class is initialized.
 */
package unnamed;

import java.io.IOException;

public final class SchemaRegistration implements ResultTransformer {
    public static final SchemaRegistration INSTANCE = new SchemaRegistration();

    static {
        Registrar.register(TypeMapUtils.entry(ProtobufField.class, new Factory(1)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        MessageType messageType = (MessageType) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
