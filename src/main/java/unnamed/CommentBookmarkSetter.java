/*
 * Adapts indexed setters on two XMLBeans element types to a BiConsumer, so callers can replace
 * list entries by position; kind 0 targets a comment's move-to range starts and any other kind a
 * simple field's permission starts.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class CommentBookmarkSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public CommentBookmarkSetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * index must be an Integer and entry the matching bean type; a wrong type throws
     * ClassCastException before anything is written.
     */
    @Override
    public final void accept(Object index, Object entry) {
        switch (this.kind) {
            case 0:
                ((CTCommentImpl) this.target).setMoveToRangeStartArray(((Integer) index).intValue(), (CTMoveBookmark) entry);
                break;
            default:
                ((CTSimpleFieldImpl) this.target).setPermStartArray(((Integer) index).intValue(), (CTPermStart) entry);
        }

    }
}
