/*
 * Wraps one of three indexed XMLBeans array setters as a BiConsumer of (Integer index, element).
 * The kind chosen at construction decides how the stored source is cast and which setter receives
 * the pair.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.Keybase;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ElementImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class ElementSetter3 implements BiConsumer {
   /**
    * 0 targets the embedded-font list, 1 the structured-document content block, and every other
    * value the schema element's unique array. The source must match the kind, or accept() throws
    * ClassCastException.
    */
   public final int kind;
   public final XmlComplexContentImpl source;
   public ElementSetter3(final XmlComplexContentImpl source, final int kind)
   {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void accept (final Object o, final Object o2)
   {
      final int kind = this.kind;
      final XmlComplexContentImpl source = this.source;
      // The index is unboxed before the switch, so a null first argument fails with
      // NullPointerException for every kind.
      final int int1 = (Integer)o;
      switch (kind)
      {
         case 0:
            ((CTEmbeddedFontListImpl)source).setEmbeddedFontArray(int1, (CTEmbeddedFontListEntry)o2);
            break;
         case 1:
            ((CTSdtContentBlockImpl)source).setCustomXmlDelRangeStartArray(int1, (CTTrackChange)o2);
            break;
         // The last branch ends the switch, so it needs no break. Here the second argument must be
         // a Keybase.
         default:
            ((ElementImpl)source).setUniqueArray(int1, (Keybase)o2);
      }

   }
}
