package unnamed;

/**
 * Serves itself as the parent data, ignoring the density and any incoming value.
 */
public final class StreamSession extends Modifier4.ModifierNodeImpl implements ParentDataNode {
	public boolean started;
	public Alignment session;

	@Override
	public Object modifyParentData(Density2 density, Object obj) {
		return this;
	}
}
