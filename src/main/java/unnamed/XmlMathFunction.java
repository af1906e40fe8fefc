/*
 * Function over an int index that, by kind, inserts a new bar (0) or BCs (1) element at that index
 * in the target and returns it, or for any other kind returns the existing ins element at that
 * index. The target's class must match kind, or the cast fails.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlMathFunction implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlMathFunction(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object arg) {
      switch (this.kind) {
         case 0:
            int barIndex = (Integer)arg;
            return ((CTOMathImpl)this.target).insertNewBar(barIndex);
         case 1:
            int bcsIndex = (Integer)arg;
            return ((CTRPrImpl)this.target).insertNewBCs(bcsIndex);
         default:
            int insIndex = (Integer)arg;
            return ((CTSdtContentBlockImpl)this.target).getInsArray(insIndex);
      }
   }
}
