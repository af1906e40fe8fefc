/*
 * Wraps an XMLBeans run element as an index-taking Function: kind 0 reads a custom-XML move-to
 * range end, and any other kind inserts a custom-XML move-from range end.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class CtRunFunction implements Function{
    public final int kind;
    public final XmlComplexContentImpl target;
    public CtRunFunction(XmlComplexContentImpl target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object apply(Object index){
        // Kind 0 requires a CTCustomXmlRunImpl target and every other kind a CTRunTrackChangeImpl;
        // the index must be an Integer.
        switch(kind){
            case 0:
                return ((CTCustomXmlRunImpl) target).getCustomXmlMoveToRangeEndArray((Integer)index);
            default:
                return ((CTRunTrackChangeImpl) target).insertNewCustomXmlMoveFromRangeEnd((Integer)index);
        }
    }
}
