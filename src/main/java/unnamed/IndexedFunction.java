/*
 * Wraps one of two XMLBeans indexed calls as a Function of an Integer index, picked by kind. Kind
 * 0 inserts a new row into Excel client data at that index and returns it. Any other kind returns
 * the active writing style element at that index from the document settings. target must be of the
 * class its kind casts to.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;

public final class IndexedFunction implements Function {
   public final XmlComplexContentImpl target;
   public final int kind;

   public IndexedFunction(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object index) {
      switch(this.kind) {
         case 0:
            return ((CTClientDataImpl)this.target).insertNewRow((Integer)index);
         default:
            return ((CTSettingsImpl)this.target).getActiveWritingStyleArray((Integer)index);
      }
   }
}
