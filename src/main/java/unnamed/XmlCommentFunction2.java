/*
 * Index function over XML beans: for kind 0 it inserts a new paragraph into a comment, and for any
 * other kind a new custom XML move-from range end into a simple field, at the given position.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlCommentFunction2 implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlCommentFunction2(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      XmlComplexContentImpl target = this.target;
      // Any kind other than 0 takes the simple-field branch, and the target's class must match the
      // branch or the cast fails.
      switch (this.kind) {
         case 0:
            return ((CTCommentImpl)target).insertNewP((Integer)index);
         default:
            return ((CTSimpleFieldImpl)target).insertNewCustomXmlMoveFromRangeEnd((Integer)index);
      }
   }
}
