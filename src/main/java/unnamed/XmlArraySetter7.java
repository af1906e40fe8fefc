/*
 * Writes one element of an XML array on a wrapped XmlBeans object, using the first argument as the
 * index and the second as the value. Kind 0 sets an ahXY entry on a CTAdjustHandleListImpl, and
 * any other kind sets a moveToRangeStart entry on a CTCustomXmlRunImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTXYAdjustHandle;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class XmlArraySetter7 implements BiConsumer {
	public final int kind;
	public final XmlComplexContentImpl target;

	public XmlArraySetter7(final XmlComplexContentImpl target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(final Object o, final Object o2) {
		// The index arrives boxed and is unboxed by the int cast, so a null index throws
		// NullPointerException.
		switch (this.kind) {
			default: {
				((CTCustomXmlRunImpl)this.target).setMoveToRangeStartArray((int)o, (CTMoveBookmark)o2);
				break;
			}
			case 0: {
				((CTAdjustHandleListImpl)this.target).setAhXYArray((int)o, (CTXYAdjustHandle)o2);
				break;
			}
		}
	}
}
