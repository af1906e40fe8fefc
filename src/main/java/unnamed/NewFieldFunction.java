/*
 * Adapts an XmlBeans element to a Function that inserts a new child at the given index and returns
 * that child.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class NewFieldFunction implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public NewFieldFunction(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      // Kind 0 inserts a moveToRangeStart into a CTCommentImpl, and any other kind inserts a
      // permStart into a CTSimpleFieldImpl. The wrong target type throws ClassCastException, and a
      // null index fails when it is unboxed.
      if (kind != 0) {
         return ((CTSimpleFieldImpl)target).insertNewPermStart((Integer)index);
      } else {
         return ((CTCommentImpl)target).insertNewMoveToRangeStart((Integer)index);
      }
   }
}
