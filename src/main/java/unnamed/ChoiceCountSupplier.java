/*
 * Supplies an element count from a wrapped XMLBeans node, with kind choosing which array is
 * counted: 0 counts the choice children of an alternate-content element, and any other value
 * counts the deletion entries of a comment element.
 */
package unnamed;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;

public final class ChoiceCountSupplier implements Supplier {
   public final int kind;
   public final XmlComplexContentImpl source;

   public ChoiceCountSupplier(XmlComplexContentImpl source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      XmlComplexContentImpl source = this.source;
      int count;
      switch(kind) {
      case 0:
         count = ((AlternateContentDocumentImpl.AlternateContentImpl)source).sizeOfChoiceArray();
         break;
      default:
         count = ((CTCommentImpl)source).sizeOfDelArray();
      }

      // The int count is boxed to an Integer to fit the Supplier's Object result.
      return count;
   }
}
