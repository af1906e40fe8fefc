/*
 * Wraps an XML bean as a Function from an Integer index. Kind 0 inserts a new custom XML delete
 * range end into a comment at that index. Any other kind returns the insertion element of a simple
 * field at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class CommentFieldMapper implements Function {
	/**
	 * With 0, target must be a CTCommentImpl; with any other value it must be a CTSimpleFieldImpl,
	 * or apply throws ClassCastException.
	 */
	public final int kind;
	public final XmlComplexContentImpl target;

	public CommentFieldMapper(XmlComplexContentImpl xmlComplexContentImpl0, int v) {
		this.kind = v;
		this.target = xmlComplexContentImpl0;
	}

	@Override
	public final Object apply(Object object0) {
		switch(this.kind) {
			case 0: {
				return ((CTCommentImpl)this.target).insertNewCustomXmlDelRangeEnd(((Integer)object0).intValue());
			}
			default: {
				return ((CTSimpleFieldImpl)this.target).getInsArray(((Integer)object0).intValue());
			}
		}
	}
}
