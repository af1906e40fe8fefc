/*
 * Function over an int index whose action on the XMLBeans target is chosen by kind: kinds 0, 2 and
 * 3, and any kind not 0 to 4, insert a new child element at that index and return it, while kinds
 * 1 and 4 return the existing element at that index. The target must be the implementation class
 * that matches kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlInsertFunction6 implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlInsertFunction6(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object arg) {
      switch (this.kind) {
         case 0:
            // The argument must be an Integer; unboxing a null throws NullPointerException.
            int lumIndex = (Integer)arg;
            return ((CTBlipImpl)this.target).insertNewLum(lumIndex);
         case 1:
            int clrChangeIndex = (Integer)arg;
            return ((CTEffectContainerImpl)this.target).getClrChangeArray(clrChangeIndex);
         case 2:
            int rangeStartIndex = (Integer)arg;
            return ((CTOMathArgImpl)this.target).insertNewCustomXmlInsRangeStart(rangeStartIndex);
         case 3:
            int pageBreakIndex = (Integer)arg;
            return ((CTRImpl)this.target).insertNewLastRenderedPageBreak(pageBreakIndex);
         case 4:
            int mathParaIndex = (Integer)arg;
            return ((CTTblImpl)this.target).getOMathParaArray(mathParaIndex);
         // Any kind other than 0 to 4, including negative ones, lands here.
         default:
            int refByIndex = (Integer)arg;
            return ((CellTypeImpl)this.target).insertNewRefBy(refByIndex);
      }
   }
}
