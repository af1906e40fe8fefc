/*
 * Adapts two XMLBeans array setters to a BiConsumer taking an Integer index and an element: kind 0
 * sets an entry of a CTParaRPrOriginalImpl lang array, any other kind an entry of a
 * RestrictionTypeImpl min-exclusive facet array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.Facet;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class ArrayElementSetter implements BiConsumer {
   /**
    * Chooses the setter; the target must be of the class that kind expects, or accept fails with a
    * ClassCastException.
    */
   public final int kind;
   public final XmlComplexContentImpl target;

   public ArrayElementSetter(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index, Object value) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch(kind) {
      case 0:
         ((CTParaRPrOriginalImpl)target).setLangArray(((Integer)index).intValue(), (CTLanguage)value);
         break;
      default:
         ((RestrictionTypeImpl)target).setMinExclusiveArray(((Integer)index).intValue(), (Facet)value);
      }

   }
}
