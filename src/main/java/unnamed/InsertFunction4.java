/*
 * Exposes one of two XMLBeans insert calls as a Function of an Integer position. Kind 0 inserts an
 * alpha-ceiling effect into an effect container, and any other kind inserts a structured document
 * tag into a table. Each returns the element it inserted.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class InsertFunction4 implements Function {
   public final XmlComplexContentImpl target;
   public final int kind;

   public InsertFunction4(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
         case 0:
            return ((CTEffectContainerImpl)this.target).insertNewAlphaCeiling((Integer)value);
         default:
            return ((CTTblImpl)this.target).insertNewSdt((Integer)value);
      }
   }
}
