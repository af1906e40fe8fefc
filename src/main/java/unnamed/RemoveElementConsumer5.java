/*
 * Adapts a VML element to a Consumer that removes the child at the given index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class RemoveElementConsumer5 implements Consumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public RemoveElementConsumer5(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      // Kind 0 removes handles from a CTGroupImpl, and any other kind removes a stroke from a
      // CTRectImpl. The index is unboxed from Integer, so a null index throws.
      if (kind != 0) {
         ((CTRectImpl)target).removeStroke((Integer)index);
      } else {
         ((CTGroupImpl)target).removeHandles((Integer)index);
      }
   }
}
