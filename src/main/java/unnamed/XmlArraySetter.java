/*
 * Adapts one of two XML bean array setters to a BiConsumer of index and value. Kind 0 sets an
 * absolute anchor on a drawing, and any other kind sets a deleted-text element in a run. Both
 * expect an Integer index and a value of the matching element type, and a wrong target or value
 * type fails with ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTAbsoluteAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlArraySetter implements BiConsumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlArraySetter(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index, Object value) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch (kind) {
         case 0:
            ((CTDrawingImpl)target).setAbsoluteAnchorArray((Integer)index, (CTAbsoluteAnchor)value);
            // The return keeps case 0 from falling through into the deleted-text setter.
            return;
         default:
            ((CTRImpl)target).setDelTextArray((Integer)index, (CTText)value);
      }
   }
}
