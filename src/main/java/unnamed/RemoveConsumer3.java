/*
 * Consumer that removes the child element at an Integer index from a wrapped XMLBeans object.
 * Variant 0 removes a prstClr from CTDuotoneEffectImpl, and any other variant removes an invGamma
 * from CTSchemeColorImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

public final class RemoveConsumer3 implements Consumer {
	public final int variant;
	public final XmlComplexContentImpl navPane;

	public RemoveConsumer3(XmlComplexContentImpl impl, int i) {
		this.variant = i;
		this.navPane = impl;
	}

	@Override
	public final void accept(Object obj) {
		// The field named navPane must hold the type this variant casts to, or a
		// ClassCastException results; a null index fails while unboxing.
		switch (this.variant) {
			case 0:
				((CTDuotoneEffectImpl) this.navPane).removePrstClr(((Integer) obj).intValue());
				break;
			default:
				((CTSchemeColorImpl) this.navPane).removeInvGamma(((Integer) obj).intValue());
				break;
		}
	}
}
