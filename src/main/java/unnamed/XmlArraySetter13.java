/*
 * BiConsumer that sets one element of an XMLBeans array on the stored XML object, taking the index
 * and the value from accept's two arguments. Kind 0 treats the target as AlternateContent and sets
 * a Choice. Any other kind treats it as CTComment and sets a CTRunTrackChange in its del array.
 * The target's class must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.compatibility.AlternateContentDocument;
import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;

public final class XmlArraySetter13 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySetter13(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // The first argument must be an Integer index; null throws NullPointerException on
        // unboxing.
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((AlternateContentDocumentImpl.AlternateContentImpl) xmlComplexContentImpl).setChoiceArray(((Integer) obj).intValue(), (AlternateContentDocument.AlternateContent.Choice) obj2);
                return;
            default:
                ((CTCommentImpl) xmlComplexContentImpl).setDelArray(((Integer) obj).intValue(), (CTRunTrackChange) obj2);
                return;
        }
    }
}
