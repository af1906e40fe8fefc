/*
 * Function that runs one indexed XMLBeans call on its target, chosen by kind. Kind 0 reads a
 * proofing-error element from a comment, kind 1 calls getBArray on paragraph run properties, and
 * any other kind inserts a custom-XML move-to range end into ruby content. A target of the wrong
 * class throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlIndexFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlIndexFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        return switch (kind) {
            // A null index throws NullPointerException on unboxing, whichever kind is used.
            case 0 -> ((CTCommentImpl) target).getProofErrArray(((Integer) index).intValue());
            case 1 -> ((CTParaRPrOriginalImpl) target).getBArray(((Integer) index).intValue());
            default -> ((CTRubyContentImpl) target).insertNewCustomXmlMoveToRangeEnd((Integer) index);
        };
    }
}
