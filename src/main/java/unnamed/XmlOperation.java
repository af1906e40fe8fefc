package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlOperation implements Function {
   public final int operation;
   public final XmlComplexContentImpl target;

   public XmlOperation(XmlComplexContentImpl target, int operation) {
      this.operation = operation;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      int operation = this.operation;
      XmlComplexContentImpl target = this.target;
      // The target's concrete type must match the code: code 0 calls insertNewU on a
      // CTParaRPrOriginalImpl, code 1 calls getBookmarkStartArray on a CTRowImpl, and any other
      // code calls insertNewBorderright on a CTShapetypeImpl. The argument must be an Integer, and
      // a null value fails when it is unboxed.
      switch(operation) {
         case 0:
            return ((CTParaRPrOriginalImpl)target).insertNewU((Integer)index);
         case 1:
            return ((CTRowImpl)target).getBookmarkStartArray((Integer)index);
         default:
            return ((CTShapetypeImpl)target).insertNewBorderright((Integer)index);
      }
   }
}
