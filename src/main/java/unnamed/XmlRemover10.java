/*
 * Consumer that dispatches on kind to remove the element at the given Integer index. Kind 0
 * removes a customXmlMoveToRangeStart from a CTBdoContentRunImpl, kind 1 an sdt from a
 * CTOMathArgImpl, and any other kind a blueMod from a CTSchemeColorImpl. A target of the wrong
 * class for its kind fails the cast, and a null index throws when unboxed.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlRemover10 implements Consumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlRemover10(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object object) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch (kind) {
         case 0: {
            ((CTBdoContentRunImpl)target).removeCustomXmlMoveToRangeStart((Integer) object);
            return;
         }

         case 1: {
            ((CTOMathArgImpl)target).removeSdt((Integer) object);
            return;
         }

         default: {
            ((CTSchemeColorImpl)target).removeBlueMod((Integer) object);
            return;
         }
      }
   }
}
