/*
 * Sets one indexed element of a repeated XML list. The mode chosen at construction picks the
 * target type and the setter, and the index arrives boxed as an Integer.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFName;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;

public final class FormFieldArraySetter implements BiConsumer {
	public final int mode;
	public final XmlComplexContentImpl target;

	public FormFieldArraySetter(XmlComplexContentImpl target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void accept(Object index, Object value) {
		int i = this.mode;
		XmlComplexContentImpl xmlComplexContentImpl = this.target;
		// Mode 0 replaces a form-field name on CTFFDataImpl, and any other mode replaces a
		// custom-XML move-from range start on CTOMathImpl; a target or value of the wrong type
		// throws ClassCastException.
		switch (i) {
			case 0:
				((CTFFDataImpl) xmlComplexContentImpl).setNameArray(((Integer) index).intValue(), (CTFFName) value);
				return;
			default:
				((CTOMathImpl) xmlComplexContentImpl).setCustomXmlMoveFromRangeStartArray(((Integer) index).intValue(), (CTTrackChange) value);
				return;
		}
	}
}
