/*
 * Singleton ResultTransformer whose static initializer registers one nested property binding for
 * Shape through Registrar.register. write casts its two arguments to EncodedRecord and
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ReflectionRegistrar implements ResultTransformer {
   public static final ReflectionRegistrar INSTANCE;

   @Override
   public final void write(Object value, Object writer) throws IOException {
      EncodedRecord record = (EncodedRecord)value;
      ValueWriter valueWriter = (ValueWriter)writer;
      throw null;
   }

   static {
      ReflectionRegistrar instance = new ReflectionRegistrar();
      INSTANCE = instance;
      Class first = Shape.class;
      Class second = Shape.class;
      Class third = Shape.class;
      // Built from the inside out: TagProperty(1) is bound to Shape, wrapped with tag 2, bound
      // again, wrapped with 3, bound again, wrapped with 4 and bound a final time before
      // registration.
      Registrar.register(PropertyBinder.bind(Shape.class, TagWrapper.wrap(PropertyBinder.bind(third, TagWrapper.wrap(PropertyBinder.bind(second, TagWrapper.wrap(PropertyBinder.bind(first, new TagProperty(1)), 2)), 3)), 4)));
   }
}
