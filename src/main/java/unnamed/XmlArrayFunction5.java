/*
 * Exposes one of three XML bean operations as a Function of an Integer, with the id choosing which
 * one runs. Id 0 reads a comment's custom XML move-from range ends by index. Id 1 reads pivot
 * cache record entries. Any other id inserts a new structured document tag into a run track change
 * element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlArrayFunction5 implements Function {
   public final int id;
   public final XmlComplexContentImpl impl;

   public XmlArrayFunction5(XmlComplexContentImpl impl, int id) {
      this.id = id;
      this.impl = impl;
   }

   @Override
   public final Object apply(Object index) {
      int id = this.id;
      XmlComplexContentImpl impl = this.impl;
      switch(id) {
      case 0:
         return ((CTCommentImpl)impl).getCustomXmlMoveFromRangeEndArray(((Integer)index).intValue());
      case 1:
         return ((CTPivotCacheRecordsImpl)impl).getRArray(((Integer)index).intValue());
      default:
         // Unlike the other branches, this one creates an element instead of reading one, and it
         // passes the boxed Integer as it is.
         return ((CTRunTrackChangeImpl)impl).insertNewSdt((Integer)index);
      }
   }
}
