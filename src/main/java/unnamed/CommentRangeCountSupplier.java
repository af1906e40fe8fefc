/*
 * Supplies the size of one of two XMLBeans array properties as a boxed Integer, using the index
 * fixed at construction. Index 0 counts the comment-range-start elements of a
 * structured-document-tag run content, and any other index counts the clsid entries of a vector.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class CommentRangeCountSupplier implements Supplier {
    public final int switchIndex;
    public final XmlComplexContentImpl target;

    public CommentRangeCountSupplier(XmlComplexContentImpl obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        return Integer.valueOf(
                switch (this.switchIndex) {
                    case 0 -> ((CTSdtContentRunImpl) this.target).sizeOfCommentRangeStartArray();
                    // Every index other than 0 reaches this branch, so the target has to be a
                    // CTVectorImpl or the cast throws ClassCastException.
                    default -> ((CTVectorImpl) this.target).sizeOfClsidArray();
                });
    }
}
