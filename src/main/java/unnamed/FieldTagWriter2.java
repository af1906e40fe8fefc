/*
 * Singleton transformer that takes a Shape value and a ValueWriter. Its static initializer
 * registers a nested FieldTag annotation chain once, when the class is initialized.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class FieldTagWriter2 implements ResultTransformer {
    public static final FieldTagWriter2 INSTANCE = new FieldTagWriter2();

    static {
        Class<FieldTag> firstClass = FieldTag.class;
        Class<FieldTag> secondClass = FieldTag.class;
        Class<FieldTag> thirdClass = FieldTag.class;
        Class<FieldTag> fourthClass = FieldTag.class;
        // Builds the chain inside out: IntegerAnnotation(1) sits under a FieldTag entry, which is
        // wrapped at level 2. Levels 3, 4 and 5 are added the same way, each around a further
        // FieldTag entry.
        Registrar.register(AnnotationChain.of(FieldTag.class,
                TagLevels.wrap(AnnotationChain.of(fourthClass, TagLevels.wrap(AnnotationChain.of(thirdClass,
                        TagLevels.wrap(AnnotationChain.of(secondClass, TagLevels.wrap(AnnotationChain.of(firstClass,
                                new IntegerAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void transform(Object obj, Object writer) throws IOException {
        Shape shape = (Shape) obj;
        ValueWriter out = (ValueWriter) writer;
        throw null;
    }
}
