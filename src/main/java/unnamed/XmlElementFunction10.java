/*
 * A Function of an Integer index whose id chooses the action: id 0 inserts a new left border into
 * a VML oval, and any other id reads a move-to element from text box content.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlElementFunction10 implements Function {
   public final int id;
   public final XmlComplexContentImpl impl;

   public XmlElementFunction10(XmlComplexContentImpl impl, int id) {
      this.id = id;
      this.impl = impl;
   }

   @Override
   public final Object apply(Object index) {
      int id = this.id;
      XmlComplexContentImpl impl = this.impl;
      switch(id) {
      case 0:
         // impl must be the type that matches the id, or the cast throws ClassCastException.
         return ((CTOvalImpl)impl).insertNewBorderleft(((Integer)index).intValue());
      default:
         return ((CTTxbxContentImpl)impl).getMoveToArray(((Integer)index).intValue());
      }
   }
}
