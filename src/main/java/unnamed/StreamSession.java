/*
 * Compose modifier node that supplies itself as the parent data for its layout child, carrying a
 * started flag and an alignment.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class StreamSession extends Modifier.ModifierNodeImpl implements ParentDataNode {
	public boolean started;
	public Alignment session;

	@Override
	public Object modifyParentData(Density density, Object obj) {
		return this;
	}
}
