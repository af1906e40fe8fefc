/*
 * Two-argument callback that stores a value at index i in one of two XML bean arrays. Kind 0 sets
 * a custom-XML move-from range end on a paragraph, and any other kind sets a formula on a VML
 * rect.
 */
package unnamed;

import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class ParagraphArrayElementSetter implements BiConsumer {
    // Dispatches to one of two array setters, chosen by kind.
    public final int kind;
    public final XmlComplexContentImpl target;
    public ParagraphArrayElementSetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object i, Object value) {

            switch (kind) {
                case 0:
                ((CTPImpl)target).setCustomXmlMoveFromRangeEndArray((int)i, (CTMarkup)value);
                break;
                    // i is unboxed through Integer, so a null index throws NullPointerException,
                    // and target must be of the class that matches kind or the cast fails.
                    default: ((CTRectImpl)target).setFormulasArray((int)i, (CTFormulas)value);
        }

    }
}
