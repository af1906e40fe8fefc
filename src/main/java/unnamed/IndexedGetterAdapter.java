/*
 * Adapts one of three XML bean types to a Function over an Integer index, chosen by kind. Kinds 0
 * and 1 return the existing bookmark-start or position element at that index. Any other kind
 * inserts a new ins element at that index and returns it, so that call changes the document.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class IndexedGetterAdapter implements Function {
   public final int kind;
   public final XmlComplexContentImpl value;

   public IndexedGetterAdapter(XmlComplexContentImpl value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object apply(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl value = this.value;
      // value must be of the type matching kind, or the cast throws ClassCastException; a null
      // index throws NullPointerException when unboxed.
      switch(kind) {
      case 0:
         CTCommentImpl comment = (CTCommentImpl)value;
         return comment.getBookmarkStartArray(((Integer)index).intValue());
      case 1:
         CTParaRPrOriginalImpl paraProperties = (CTParaRPrOriginalImpl)value;
         return paraProperties.getPositionArray(((Integer)index).intValue());
      default:
         CTRubyContentImpl rubyContent = (CTRubyContentImpl)value;
         return rubyContent.insertNewIns((Integer)index);
      }
   }
}
