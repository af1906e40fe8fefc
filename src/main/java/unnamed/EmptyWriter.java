/*
 * Singleton Serializer2 whose class loading registers a Model field descriptor with the Registry.
 */
package unnamed;

import java.io.IOException;

public final class EmptyWriter implements Serializer2 {

    public static final EmptyWriter INSTANCE = new EmptyWriter();

    static {
        // Runs once at class initialisation: builds field 1 for Model, tags it 2, annotates the
        // result again, then registers it.
        Class<Model> modelClass = Model.class;
        Registry.register(FieldAccessor.annotate(Model.class, FieldTags.withTag(FieldAccessor.annotate(modelClass, new FieldBuilder(1)), 2)));
    }

    @Override
    public final void write(Object obj, Object t) throws IOException {
        Payload event = (Payload) obj;
        ValueWriter writer = (ValueWriter) t;
        throw null;
    }
}
