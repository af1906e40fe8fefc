/*
 * Removes the child at an index on one of two XmlBeans types, chosen by kind. Kind 0 removes a sel
 * element from client data, and any other kind removes a simple field from run-level structured
 * content.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RemovingConsumer implements Consumer {
	public final int kind;
	public final XmlComplexContentImpl target;

	/**
	 * target must match the type that kind selects, or accept throws ClassCastException.
	 */
	public RemovingConsumer(XmlComplexContentImpl target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(Object index) {
		switch (kind) {
			case 0:
				((CTClientDataImpl) target).removeSel((Integer) index);
				break;
			default:
				((CTSdtContentRunImpl) target).removeFldSimple((Integer) index);
		}
	}
}
