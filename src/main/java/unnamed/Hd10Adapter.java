/*
 * A singleton ResultTransformer for encoded records. When the class is loaded, it registers a
 * TagAnnotation binding that wraps, at argument index 2, an inner TagAnnotation binding of
 * IntValue 1.
 */
package unnamed;

import java.io.IOException;

public final class Hd10Adapter implements ResultTransformer {
   public static final Hd10Adapter INSTANCE = new Hd10Adapter();

   static {
      Class<TagAnnotation> annotationType = TagAnnotation.class;
      // This runs once at class initialization, after INSTANCE has been created.
      Registrar.register(ClassRegistry.bind(TagAnnotation.class, ArgumentWrapper.withIndex(ClassRegistry.bind(annotationType, new IntValue(1)), 2)));
   }

   @Override
   public final void write(Object value, Object output) throws IOException {
      EncodedRecord record = (EncodedRecord)value;
      ValueWriter writer = (ValueWriter)output;
      throw null;
   }
}
