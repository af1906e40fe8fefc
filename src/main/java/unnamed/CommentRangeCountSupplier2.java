/*
 * Supplier that answers one of two queries about its stored XML token source, chosen by kind. Kind
 * 0 gives the comment-range-start count of a ruby content element, and any other kind gives the
 * current token type of a cursor.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class CommentRangeCountSupplier2 implements Supplier {
    public final int kind;
    public final XmlTokenSource target;
    public CommentRangeCountSupplier2(XmlTokenSource target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((CTRubyContentImpl)target).sizeOfCommentRangeStartArray();
            // Every kind except 0 lands here, so target must then be a Cursor or the cast throws
            // ClassCastException.
            default:
                return ((Cursor)target)._currentTokenType();
        }
    }
}
