/*
 * BiConsumer that sets one array element on the held target at the index given as the first
 * argument. Kind 0 stores an STTrueFalseBlank.Enum into a CTClientDataImpl's dismiss array. Any
 * other kind stores a NumFacet into a restriction's maxLength array. Arguments of the wrong types
 * throw ClassCastException, and a null index throws when unboxed.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.NumFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class XmlSetter2 implements BiConsumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlSetter2(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object object, Object object2) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch (kind) {
         case 0: {
            ((CTClientDataImpl)target).setDismissArray(((Integer) object).intValue(), (STTrueFalseBlank.Enum)object2);
            return;
         }

         default: {
            ((RestrictionDocumentImpl.RestrictionImpl)target).setMaxLengthArray(((Integer) object).intValue(), (NumFacet)object2);
            return;
         }
      }
   }
}
