/*
 * Class loading registers one descriptor through Registrar, built from three nested
 * DescriptorFactory.create calls on Shape.class: the innermost holds an IntConstant of 1, and the
 * next two levels are wrapped by FieldWrapper.wrap with 2 and then 3. accept casts its arguments
 * to BasicRecord and ValueWriter.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class BasicRecordRegistrar implements ResultTransformer {
    public static final BasicRecordRegistrar INSTANCE = new BasicRecordRegistrar();
    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // INSTANCE.
        Registrar.register(DescriptorFactory.create(Shape.class, FieldWrapper.wrap(DescriptorFactory.create(Shape.class, FieldWrapper.wrap(DescriptorFactory.create(Shape.class, new IntConstant(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object record, Object writer) throws IOException {
        BasicRecord rec = (BasicRecord) record;
        ValueWriter w = (ValueWriter) writer;
        // Always fails with a NullPointerException.
        throw null;
    }
}
