/*
 * Consumer of an int index that removes one child from the XMLBeans target: kind 0 removes the
 * recalcAlways element at that index, and any other kind removes the hueOff element. Nothing is
 * returned, and the target must be the class that matches kind.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;

public final class XmlRemoveConsumer5 implements Consumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlRemoveConsumer5(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object arg) {
      switch (this.kind) {
         case 0:
            int recalcIndex = (Integer)arg;
            ((CTClientDataImpl)this.target).removeRecalcAlways(recalcIndex);
            break;
         default:
            int hueOffIndex = (Integer)arg;
            ((CTHslColorImpl)this.target).removeHueOff(hueOffIndex);
      }
   }
}
