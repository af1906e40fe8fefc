/*
 * Class loading registers one descriptor through Registrar, built from four nested
 * DescriptorFactory.create calls on Shape.class: the innermost holds an IntConstant of 1, and the
 * next three levels are wrapped by FieldWrapper.wrap with 2, 3 and then 4. accept casts its
 * arguments to ExtendedRecord and ValueWriter.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ExtendedRecordRegistrar  implements ResultTransformer {
    public static final ExtendedRecordRegistrar INSTANCE = new ExtendedRecordRegistrar();
    static {
        // Runs once, when the class is first initialized.
        Registrar.register(DescriptorFactory.create(Shape.class, FieldWrapper.wrap(DescriptorFactory.create(Shape.class, FieldWrapper.wrap(DescriptorFactory.create(Shape.class, FieldWrapper.wrap(DescriptorFactory.create(Shape.class, new IntConstant(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object record, Object writer) throws IOException {
        ExtendedRecord rec = (ExtendedRecord) record;
        ValueWriter w = (ValueWriter) writer;
        // Always fails with a NullPointerException.
        throw null;
    }
}
