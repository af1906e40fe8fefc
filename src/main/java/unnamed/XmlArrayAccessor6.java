/*
 * Single-argument function with an accessor index fixed at construction. Depending on the index,
 * it reads an element by position from one of two XML bean arrays or inserts a new element at a
 * position on a third bean type.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class XmlArrayAccessor6 implements Function {
   public final int accessorIndex;
   public final XmlComplexContentImpl target;

   public XmlArrayAccessor6(XmlComplexContentImpl target, int accessorIndex) {
      this.accessorIndex = accessorIndex;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      int accessorIndex = this.accessorIndex;
      XmlComplexContentImpl target = this.target;
      // Any index other than 0 or 1 takes the insert branch, which adds an element rather than
      // only reading one.
      switch(accessorIndex) {
         case 0:
            // The boxed argument is unboxed here, so a null or non-Integer index fails before the
            // bean is read.
            return ((CTIndexedColorsImpl)target).getRgbColorArray(((Integer)index).intValue());
         case 1:
            return ((CTPresetColorImpl)target).getRedOffArray(((Integer)index).intValue());
         default:
            return ((CTSmartTagRunImpl)target).insertNewDir((Integer)index);
      }
   }
}
