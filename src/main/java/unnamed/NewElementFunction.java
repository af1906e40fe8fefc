/*
 * Adapts an XmlBeans element to a Function that inserts a new child at the given index and returns
 * that child.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class NewElementFunction implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public NewElementFunction(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      // Kind 0 inserts a moveFrom into a CTBodyImpl, and any other kind inserts a lum into a
      // CTEffectContainerImpl. A target of the wrong type throws ClassCastException, and a null
      // index fails when it is unboxed.
      if (kind != 0) {
         return ((CTEffectContainerImpl)target).insertNewLum((Integer)index);
      } else {
         return ((CTBodyImpl)target).insertNewMoveFrom((Integer)index);
      }
   }
}
