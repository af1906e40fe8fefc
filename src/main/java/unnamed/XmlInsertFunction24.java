/*
 * Function on an int position whose action is picked by index: 0 inserts a new
 * CustomXmlDelRangeStart at that position on a custom XML run, 1 fetches the LumOff element at
 * that position on a preset colour, and any other index inserts a new All element at that position
 * on a schema group.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class XmlInsertFunction24 implements Function {
	public final XmlComplexContentImpl target;
	public final int index;

	public XmlInsertFunction24(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final Object apply(Object obj) {
		Object obj1;
		int index = this.index;
		XmlComplexContentImpl target = this.target;
		// target must be of the type the index picks, or the cast throws ClassCastException; e.g.
		// index 0 with a GroupImpl target fails.
		switch (index) {
			case 0:
				// A null argument fails with NullPointerException here and in the other branches
				// when the Integer is unboxed.
				obj1 = ((CTCustomXmlRunImpl) target).insertNewCustomXmlDelRangeStart((Integer) obj);
				break;
			case 1:
				obj1 = ((CTPresetColorImpl) target).getLumOffArray(((Integer) obj).intValue());
				break;
			default:
				obj1 = ((GroupImpl) target).insertNewAll((Integer) obj);
				break;
		}
		return obj1;
	}
}
