/*
 * Singleton type of size three whose state is a float vector of three zeros bound to this
 * instance.
 */
package unnamed;

public final class EmptyPoint extends SizedStringType {
    public static final EmptyPoint INSTANCE = new EmptyPoint();
    public final FloatVector state = new FloatVector(new float[]{0.0f, 0.0f, 0.0f}, this);

    @Override // unnamed.SizedStringType
    public final int size() {
        // Matches the three entries of the zero vector in state.
        return 3;
    }
}
