/*
 * Consumer that removes a child element by position: index 0 casts target to CTPImpl and calls
 * removeCustomXmlInsRangeStart, while any other index casts it to CTRPrOriginalImpl and calls
 * removeStrike. Each call uses the Integer argument.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class XmlRunRemover implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlRunRemover(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (index) {
          case 0: ((CTPImpl) target).removeCustomXmlInsRangeStart((Integer) object); break;
          default: ((CTRPrOriginalImpl) target).removeStrike((Integer) object); break;
        }
    }
}
