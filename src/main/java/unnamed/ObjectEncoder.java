/*
 * Singleton Serializer2 for EncodableRecord values with a DataWriter. When the class initializes,
 * Model is registered with a descriptor built from 1 and then wrapped with tags 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class ObjectEncoder implements Serializer2 {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    static {
        // Runs once at class initialization, after INSTANCE has been created.
        Class<Model> cls = Model.class;
        Class<Model> cls1 = Model.class;
        DescriptorRegistry.register(ClassRegistry2.annotate(Model.class, Registrar.withTag(
                ClassRegistry2.annotate(cls1, Registrar.withTag(ClassRegistry2.annotate(cls, new FieldDescriptor2(1)), 2)),
                3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodableRecord model = (EncodableRecord) obj;
        DataWriter writer = (DataWriter) obj2;
        throw null;
    }
}
