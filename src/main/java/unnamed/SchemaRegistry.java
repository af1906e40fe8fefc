/*
 * Singleton ResultTransformer whose class initialization registers one field descriptor with
 * FieldDescriptors.
 */
package unnamed;

import java.io.IOException;

public final class SchemaRegistry implements ResultTransformer {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    static {
        Class<FieldTag> tagClass1 = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        Class<FieldTag> tagClass3 = FieldTag.class;
        Class<FieldTag> tagClass4 = FieldTag.class;
        Class<FieldTag> tagClass5 = FieldTag.class;
        Class<FieldTag> tagClass6 = FieldTag.class;
        // The descriptor nests seven FieldTag annotations: the innermost wraps FieldTagImpl(1),
        // and each outer level appends 2, then 3, up to 7, through TagSequence.append before
        // wrapping it again in AnnotationProperty. Every tagClass variable is FieldTag.class. This
        // runs once, when the class is first initialized, e.g. on first access to INSTANCE.
        FieldDescriptors.register(AnnotationProperty.create(FieldTag.class,
                TagSequence.append(AnnotationProperty.create(tagClass6,
                TagSequence.append(AnnotationProperty.create(tagClass5,
                TagSequence.append(AnnotationProperty.create(tagClass4, TagSequence.append(AnnotationProperty.create(tagClass3, TagSequence.append(AnnotationProperty.create(tagClass2, TagSequence.append(AnnotationProperty.create(tagClass1, new FieldTagImpl(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        UsageRecord record = (UsageRecord) obj;
        JsonWriter2 jsonWriter = (JsonWriter2) obj2;
        throw null;
    }
}
