/*
 * Turns an Integer index into an XML bean element through one of four calls chosen by kind. Kind 0
 * and any kind other than 1 or 2 read an existing typed entry at that index, while kinds 1 and 2
 * insert a new element there and return it. The target must be the bean class that matches kind.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlEntryMapper implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlEntryMapper(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch (kind) {
         case 0:
            // A null index fails on unboxing in every branch, whether it is unboxed here or at the
            // call.
            return ((CTClientDataImpl)target).xgetVTEditArray(((Integer)index).intValue());
         case 1:
            return ((CTGroupImpl)target).insertNewCurve((Integer)index);
         case 2:
            return ((CTSdtContentRunImpl)target).insertNewCustomXmlMoveToRangeEnd((Integer)index);
         default:
            return ((CTVectorImpl)target).xgetFiletimeArray(((Integer)index).intValue());
      }
   }
}
