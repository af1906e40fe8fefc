package unnamed;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

/**
 * Function that reads or creates an element of an XMLBeans array property by Integer index. The
 * variant chosen at construction decides which source type and property apply.
 */
public final class XmlElementAccessor6 implements Function {
    public final int variant;
    public final XmlComplexContentImpl source;

    public XmlElementAccessor6(XmlComplexContentImpl obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Variants 0 and 1 return existing entries, a choice or a deletion, by unboxed index. Any
        // other variant inserts a new box element at the index and returns it, so it changes the
        // document.
        switch (variant) {
            case 0:
                return ((AlternateContentDocumentImpl.AlternateContentImpl) this.source).getChoiceArray(((Integer) obj).intValue());
            case 1:
                return ((CTCommentImpl) this.source).getDelArray(((Integer) obj).intValue());
            default:
                return ((CTRunTrackChangeImpl) this.source).insertNewBox((Integer) obj);
        }
    }
}
