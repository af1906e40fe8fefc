/*
 * Wraps one of two XMLBeans indexed getters as a raw Function that takes an Integer position and
 * returns the element there, with the getter picked by the index fixed at construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class DataPointGetter implements Function {
	public final int index;
	public final XmlComplexContentImpl target;

	public DataPointGetter(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final Object apply(Object value) {
		int index = this.index;
		XmlComplexContentImpl target = this.target;
		Object result;
		// Index 0 needs a CTBarSerImpl target and any other index a CTScRgbColorImpl; a mismatched
		// target or a non-Integer value throws ClassCastException.
		switch (index) {
		case 0:
			result = ((CTBarSerImpl) target).getDPtArray(((Integer) value).intValue());
			break;
		default:
			result = ((CTScRgbColorImpl) target).getLumOffArray(((Integer) value).intValue());
		}

		return result;
	}
}
