/*
 * Function that forwards an Integer argument to one of four XMLBeans element calls on the stored
 * target, selected by index: 0 to 2 each pick a fixed type, and any other value goes to
 * CTTxbxContentImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlRangeGetterFunction implements Function {
   public final int index;
   public final XmlComplexContentImpl target;


   public XmlRangeGetterFunction(XmlComplexContentImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object apply(Object argument) {
      int selector = this.index;
      XmlComplexContentImpl impl = this.target;
      // Each index assumes the matching target type; index 1, for instance, calls insertNewPath on
      // a CTOvalImpl, and a target of another type throws ClassCastException.
      switch(selector) {
      case 0:
         return ((CTFtnEdnImpl)impl).getCustomXmlInsRangeEndArray((Integer)argument);
      case 1:
         return ((CTOvalImpl)impl).insertNewPath((Integer)argument);
      case 2:
         return ((CTSdtContentRowImpl)impl).getCustomXmlMoveFromRangeEndArray((Integer)argument);
      default:
         return ((CTTxbxContentImpl)impl).getCustomXmlMoveToRangeStartArray((Integer)argument);
      }
   }
}
