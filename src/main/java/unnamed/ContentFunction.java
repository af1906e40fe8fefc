/*
 * Turns one XML bean into a Function over an Integer position. Kind 0 inserts a new bookmarkStart
 * into a CTSdtContentBlockImpl. Any other kind reads the proofErr element at that index from a
 * CTTcImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class ContentFunction implements Function {
    public final int kind;

    public final XmlComplexContentImpl content;

    public ContentFunction(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.content = xmlObject;
    }

    @Override
    public final Object apply(Object value) {
        // A null argument fails on unboxing, and a bean of the wrong class for kind fails the
        // cast.
        return switch (this.kind) {
            case 0 -> ((CTSdtContentBlockImpl) this.content).insertNewBookmarkStart(
                    (Integer) value);
            default -> ((CTTcImpl) this.content).getProofErrArray(
                    ((Integer) value).intValue());
        };
    }
}
