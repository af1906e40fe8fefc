/*
 * Supplies one value read from an XML object, picked by a kind code fixed at construction: a count
 * of vanish or handles elements, or a cursor's name.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class ArrayLengthSupplier2 implements Supplier {

   public final int kind;
   public final XmlTokenSource source;

   public ArrayLengthSupplier2(XmlTokenSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Object get() {
      Object result;
      // Kinds 0 and 1 box an int count to Integer, and any other kind reads the name; the source
      // must be the type its kind casts to, or the cast throws ClassCastException.
      switch (kind) {
         case 0:
            result = ((CTParaRPrOriginalImpl) source).sizeOfVanishArray();
            return result;
         case 1:
            result = ((CTShapetypeImpl) source).sizeOfHandlesArray();
            return result;
         default:
            result = ((Cursor) source)._getName();
            return result;
      }
   }
}
