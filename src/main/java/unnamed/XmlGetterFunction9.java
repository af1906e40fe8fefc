/*
 * Function that forwards an Integer argument to one of six XMLBeans element calls on the stored
 * target, chosen by index. Indexes 0 to 4 each pick a fixed type, and any other index uses
 * DownloadedSchemaEntryImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlGetterFunction9 implements Function {
   public final int index;
   public final XmlComplexContentImpl target;


   public XmlGetterFunction9(XmlComplexContentImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object apply(Object argument) {
      int selector = this.index;
      XmlComplexContentImpl impl = this.target;
      // The target must be an instance of the type its index selects, or the cast throws
      // ClassCastException, and a non-Integer argument fails its cast; index 2, for example, calls
      // getPgNumArray on a CTRImpl.
      switch(selector) {
      case 0:
         return ((CTBlipImpl)impl).insertNewBiLevel((Integer)argument);
      case 1:
         return ((CTEffectContainerImpl)impl).getFillOverlayArray((Integer)argument);
      case 2:
         return ((CTRImpl)impl).getPgNumArray((Integer)argument);
      case 3:
         return ((CTSchemeColorImpl)impl).insertNewRed((Integer)argument);
      case 4:
         return ((CTTblImpl)impl).getInsArray((Integer)argument);
      default:
         return ((DownloadedSchemaEntryImpl)impl).getSchemaLocationArray((Integer)argument);
      }
   }
}
