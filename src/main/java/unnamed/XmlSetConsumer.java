/*
 * Two-argument consumer that replaces the element at an index in the target: kind 0 sets a
 * CTTextbox in the shape type's textbox array, and any other kind sets a WhiteSpace in the
 * restriction's whiteSpace array. Both arguments are cast, so the target, index and value types
 * must match kind.
 */
package unnamed;

import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.WhiteSpaceDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class XmlSetConsumer implements BiConsumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlSetConsumer(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object indexArg, Object valueArg) {
      switch (this.kind) {
         case 0:
            int textboxIndex = (Integer)indexArg;
            // This replaces the element already at that index rather than adding a new one.
            CTTextbox textbox = (CTTextbox)valueArg;
            ((CTShapetypeImpl)this.target).setTextboxArray(textboxIndex, textbox);
            break;
         default:
            int whiteSpaceIndex = (Integer)indexArg;
            WhiteSpaceDocument.WhiteSpace whiteSpace = (WhiteSpaceDocument.WhiteSpace)valueArg;
            ((RestrictionDocumentImpl.RestrictionImpl)this.target).setWhiteSpaceArray(whiteSpaceIndex, whiteSpace);
      }
   }
}
