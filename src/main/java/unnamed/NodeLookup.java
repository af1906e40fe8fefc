/*
 * Finds the first modifier node on a LayoutNode that is an i2t. The search starts at
 * layoutNode.I.f and steps into the delegates of nje nodes. It then wraps that node's getNode
 * result, the flag b, the layout node and the node's r() configuration (or a new b2t) in an l2t.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.Modifier;

public final class NodeLookup
{
	/** Walks the layout node's modifier chain, including delegates, for the first semantics modifier node. */
	public static final l2t findTargetNode(final LayoutNode layoutNode, final boolean b) {
		Modifier.c modifierNodeImpl = layoutNode.I.f;
		Object o = null;
		// The outer walk runs only while d has bit 8 set. A node is examined, with its delegates,
		// only when its c_3 has bit 8.
		if ((modifierNodeImpl.d & 8) != 0x0) {
		search:
			while (true) {
				if (modifierNodeImpl == null) {
					break search;
				}
				if ((modifierNodeImpl.c_3 & 8) != 0x0) {
					Modifier.c modifierNodeImpl2 = modifierNodeImpl;
					Object o2 = null;
					while (modifierNodeImpl2 != null) {
						if (modifierNodeImpl2 instanceof i2t) {
							o = modifierNodeImpl2;
							break search;
						}
						if ((modifierNodeImpl2.c_3 & 8) != 0x0 && modifierNodeImpl2 instanceof nje) {
							final nje delegatingNode = (nje)modifierNodeImpl2;
							int n = 0;
							// Delegates whose c_3 has bit 8 are counted. The first one replaces
							// modifierNodeImpl2; from the second on, all matches are pushed onto
							// an l4m of 16 initial slots, and kje.b later supplies the next node
							// from it.
							for (Modifier.c modifierNodeImpl3 = delegatingNode.p; modifierNodeImpl3 != null; modifierNodeImpl3 = modifierNodeImpl3.f) {
								if ((modifierNodeImpl3.c_3 & 8) != 0x0) {
									if (++n == 1) {
										modifierNodeImpl2 = modifierNodeImpl3;
									}
									else {
										Object o3;
										if ((o3 = o2) == null) {
											o3 = new l4m<>(0, new Modifier.c[16]);
										}
										Object o4 = o3;
										if (modifierNodeImpl2 != null) {
											((l4m)o3).b(modifierNodeImpl2);
											modifierNodeImpl2 = null;
											o4 = o3;
										}
										((l4m)o4).b(modifierNodeImpl3);
										o2 = o4;
									}
								}
							}
							// With exactly one matching delegate, modifierNodeImpl2 already points
							// at it, and the inner loop examines it next without touching the l4m.
							if (n == 1) {
								continue;
							}
						}
						modifierNodeImpl2 = kje.b((l4m)o2);
					}
				}
				if ((modifierNodeImpl.d & 8) == 0x0) {
					break;
				}
				modifierNodeImpl = modifierNodeImpl.f;
			}
		}
		// An i2t node must exist. If none was found, o is still null and getClass throws
		// NullPointerException.
		o.getClass();
		final Modifier.c node = ((i2t)o).getNode();
		b2t semanticsConfiguration;
		// A null result from r() is replaced by a new b2t, so l2t is never given a null
		// configuration.
		if ((semanticsConfiguration = layoutNode.r()) == null) {
			semanticsConfiguration = new b2t();
		}
		return new l2t(node, b, layoutNode, semanticsConfiguration);
	}
}
