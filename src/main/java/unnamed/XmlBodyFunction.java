/*
 * Index function that selects an XML bean operation by kind: inserting a new permission end into a
 * document body (0), fetching a hyperlink from a math element (1), or fetching a shading entry
 * from run properties (any other kind).
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlBodyFunction implements Function {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlBodyFunction(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      XmlComplexContentImpl target = this.target;
      // The target must be of the class its kind expects; any other pairing fails with a
      // ClassCastException.
      switch (this.kind) {
         case 0:
            return ((CTBodyImpl)target).insertNewPermEnd((Integer)index);
         case 1:
            return ((CTOMathImpl)target).getHyperlinkArray(((Integer)index).intValue());
         // Kinds other than 0 and 1 all fall to this branch.
         default:
            return ((CTRPrImpl)target).getShdArray(((Integer)index).intValue());
      }
   }
}
