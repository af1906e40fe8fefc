package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class ArraySetterConsumer5
implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySetterConsumer5(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        switch (this.kind) {
            case 0: {
                ((CTCommentImpl)this.target).setCustomXmlInsRangeStartArray(((Integer)index).intValue(), (CTTrackChange)value);
                return;
            }
            case 1: {
                ((CTHyperlinkImpl)this.target).setMoveFromRangeStartArray(((Integer)index).intValue(), (CTMoveBookmark)value);
                return;
            }
            default: {
                ((CTPivotCachesImpl)this.target).setPivotCacheArray(((Integer)index).intValue(), (CTPivotCache)value);
                return;
            }
        }
    }
}
