/*
 * Singleton ResultTransformer whose static initializer registers field specs for Shape with
 * Registrar, so that registration happens once, when the class is first loaded.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class SchemaWriter2 implements ResultTransformer {
   public static final SchemaWriter2 INSTANCE = new SchemaWriter2();

   static {
      Registrar.register(FieldSpecs.of(Shape.class, Fields.of(FieldSpecs.of(Shape.class, new FieldFactory(1)), 2)));
   }

   @Override
   public final void transform(Object value, Object target) throws IOException {
      ShapeHolder source = (ShapeHolder) value;
      ValueWriter destination = (ValueWriter) target;
      // Always fails with a NullPointerException.
      throw null;
   }
}
