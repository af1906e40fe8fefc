/*
 * Supplies, boxed as an Integer, the current element count of one XMLBeans array: kind 0 counts a
 * CTHslColorImpl lum-off array, any other kind a CTRunTrackChangeImpl bookmark-start array.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class ArraySizeSupplier implements Supplier {
   public final int kind;
   public final XmlComplexContentImpl target;

   public ArraySizeSupplier(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      int size;
      // The count is read on each get, so it follows later changes to the target.
      switch(kind) {
      case 0:
         size = ((CTHslColorImpl)target).sizeOfLumOffArray();
         break;
      default:
         size = ((CTRunTrackChangeImpl)target).sizeOfBookmarkStartArray();
      }

      return size;
   }
}
