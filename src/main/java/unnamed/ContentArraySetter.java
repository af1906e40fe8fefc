/*
 * Writes one indexed element of a repeated XML child list. The mode chosen at construction picks
 * both the target type and the setter, and the index arrives as a boxed Integer.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRel;

public final class ContentArraySetter implements BiConsumer {
	public final int mode;
	public final XmlComplexContentImpl target;

	public ContentArraySetter(XmlComplexContentImpl xmlComplexContentImpl, int mode) {
		this.mode = mode;
		this.target = xmlComplexContentImpl;
	}

	@Override
	public final void accept(Object index, Object value) {
		int i = this.mode;
		XmlComplexContentImpl xmlComplexContentImpl = this.target;
		// Mode 0 sets a content part on a math run, mode 1 a shade on an scRGB color, and any
		// other mode a red modulation on a system color. A target or value of the wrong type
		// throws ClassCastException, and a null index throws NullPointerException on unboxing.
		switch (i) {
			case 0:
				((CTRImpl) xmlComplexContentImpl).setContentPartArray(((Integer) index).intValue(), (CTRel) value);
				return;
			case 1:
				((CTScRgbColorImpl) xmlComplexContentImpl).setShadeArray(((Integer) index).intValue(), (CTPositiveFixedPercentage) value);
				return;
			default:
				((CTSystemColorImpl) xmlComplexContentImpl).setRedModArray(((Integer) index).intValue(), (CTPercentage) value);
				return;
		}
	}
}
