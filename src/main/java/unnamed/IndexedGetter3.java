/*
 * Wraps one of four XMLBeans indexed calls as a Function of an Integer index, picked by kind. Kind
 * 0 reads a preset colour's green offset, 1 inserts a green offset into an sRGB colour, 2 inserts
 * a move-to range end into a smart-tag run, and any other value reads a message from a WSDL
 * definitions element. target must be of the class its kind casts to, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class IndexedGetter3 implements Function {
   public final XmlComplexContentImpl target;
   public final int kind;

   public IndexedGetter3(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object idx) {
      switch (kind) {
         case 0:
            return ((CTPresetColorImpl) target).getGreenOffArray((Integer) idx);
         case 1:
            return ((CTSRgbColorImpl) target).insertNewGreenOff((Integer) idx);
         case 2:
            return ((CTSmartTagRunImpl) target).insertNewMoveToRangeEnd((Integer) idx);
         default:
            return ((DefinitionsDocumentImpl.DefinitionsImpl) target).getMessageArray((Integer) idx);
      }
   }
}
