/*
 * Acts as a Consumer that removes the child at a given Integer index from a wrapped XMLBeans
 * element. Variant 0 removes a lang entry from a CTParaRPrImpl, and any other variant removes a
 * moveTo entry from a CTRowImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class ElementRemover11 implements Consumer {
   public final int variant;
   public final XmlComplexContentImpl element;

   public ElementRemover11(XmlComplexContentImpl element, int variant) {
      this.variant = variant;
      this.element = element;
   }

   @Override
   public final void accept(Object value) {
      int variant = this.variant;
      XmlComplexContentImpl element = this.element;
      // The element must be of the class that matches the variant, or the cast throws
      // ClassCastException. A null index throws NullPointerException when it is unboxed.
      if (variant != 0) {
         ((CTRowImpl)element).removeMoveTo((Integer)value);
      } else {
         ((CTParaRPrImpl)element).removeLang((Integer)value);
      }
   }
}
