/*
 * Modifier node whose key is one shared static Marker, so every instance returns the same key
 * object.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class StaticValueHolder extends Modifier.c implements TreeNode3 {
	public static final Marker INSTANCE = new Marker();

	public final DefaultFilterPredicates owner;

	public StaticValueHolder(DefaultFilterPredicates owner) {
		this.owner = owner;
	}

	@Override
	public final Object nodeKey() {
		return INSTANCE;
	}

	public static final class Marker {}
}
