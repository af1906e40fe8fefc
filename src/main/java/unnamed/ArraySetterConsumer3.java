/*
 * Replaces one element of a repeated child list on a wrapped XML bean, with the list chosen by an
 * integer kind fixed at construction. accept receives the position as a boxed Integer and the new
 * element, casts both to the types that kind expects, and calls the matching array setter.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ArraySetterConsumer3 implements BiConsumer {
   /**
    * 0 and 1 pick the two color setters; any other value picks the custom XML setter.
    */
   public final int kind;
   public final XmlComplexContentImpl target;

   public ArraySetterConsumer3(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index, Object value) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch(kind) {
      case 0:
         ((CTPresetColorImpl)target).setBlueOffArray(((Integer)index).intValue(), (CTPercentage)value);
         return;
      case 1:
         ((CTSRgbColorImpl)target).setBlueArray(((Integer)index).intValue(), (CTPercentage)value);
         return;
      default:
         ((CTSmartTagRunImpl)target).setCustomXmlArray(((Integer)index).intValue(), (CTCustomXmlRun)value);
      }
   }
}
