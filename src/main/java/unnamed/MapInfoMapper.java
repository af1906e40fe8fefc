/*
 * Function over an Integer index whose behaviour is fixed by the kind. 0 fetches the map at that
 * index from a spreadsheet map-info element. Any other value inserts a new alpha-mod child at that
 * index in an RGB colour element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoMapper implements Function {
   public final int kind;
   /**
    * Must be the implementation class that matches the kind, or apply() throws ClassCastException.
    */
   public final XmlComplexContentImpl source;
   public MapInfoMapper(final XmlComplexContentImpl source, final int kind)
   {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object apply(final Object o)
   {
      final int kind = this.kind;
      final XmlComplexContentImpl source = this.source;
      final Object apply;
      // Unboxed before the switch, so a null index fails for both kinds.
      final int int1 = (Integer)o;
      switch (kind)
      {
         case 0:
            apply = ((CTMapInfoImpl)source).getMapArray(int1);
            break;
         default:
            apply = ((CTScRgbColorImpl)source).insertNewAlphaMod(int1);
            break;
      }

      return apply;
   }
}
