/*
 * Two-argument consumer that uses an index fixed at construction to pick one XML bean operation on
 * the captured target. Indexes 0 to 2 cast the target to a specific bean type and apply an integer
 * position and a value. Any other index treats the target as a byte array and passes both
 * arguments to a static helper.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.io.Serializable;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class TypedSetterConsumer implements BiConsumer {
   public final int setterIndex;
   public final Serializable target;

   public TypedSetterConsumer(int setterIndex, Serializable target) {
      this.setterIndex = setterIndex;
      this.target = target;
   }

   @Override
   public final void accept(Object first, Object second) {
      int setterIndex = this.setterIndex;
      Serializable target = this.target;
      // Because the index is fixed at construction, a mismatched target type only shows up as a
      // ClassCastException when accept runs.
      switch(setterIndex) {
         case 0:
            ((CTClientDataImpl)target).setValidIdsArray(((Integer)first).intValue(), (STTrueFalseBlank.Enum)second);
            break;
         case 1:
            ((CTSdtContentRunImpl)target).setBookmarkEndArray(((Integer)first).intValue(), (CTMarkupRange)second);
            break;
         case 2:
            ((CTVectorImpl)target).insertR8((Integer)first, (Double)second);
            break;
         default:
            // Here the first argument is the XML object and the second the integer, the reverse of
            // the other branches.
            XmlComplexContentImpl.e((byte[])target, (XmlObjectBase)first, (Integer)second);
      }
   }
}
