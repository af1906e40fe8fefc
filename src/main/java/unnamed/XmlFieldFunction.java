/*
 * Function over an XMLBeans element that takes a boxed index. Mode 0 inserts a new proofErr into a
 * CTSimpleFieldImpl at that index and returns it. Any other mode returns the tp element at that
 * index from a TextTypeImpl.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.TextTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlFieldFunction implements Function {
   public final int mode;
   public final XmlComplexContentImpl target;

   public XmlFieldFunction(XmlComplexContentImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }
    @Override
   public final Object apply(Object index) {
      int mode = this.mode;
      XmlComplexContentImpl target = this.target;
      // target must be a CTSimpleFieldImpl for mode 0 and a TextTypeImpl otherwise, or the cast
      // throws.
      switch (mode) {
         case 0:
            return ((CTSimpleFieldImpl)target).insertNewProofErr((Integer)index);
         default:
            return ((TextTypeImpl)target).getTpArray(((Integer)index).intValue());
      }
   }
}
