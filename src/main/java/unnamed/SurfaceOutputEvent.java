/*
 * Value event for a surface output whose event code is always 0, comparable with any
 * SurfaceOutput.Event.
 */
package unnamed;

public final class SurfaceOutputEvent extends SurfaceOutput.Event {
    public final SurfaceOutput surfaceOutput;

    public SurfaceOutputEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final int getEventCode() {
        return 0;
    }

    @Override
    public final SurfaceOutput getSurfaceOutput() {
        return this.surfaceOutput;
    }

    @Override
    public final boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        // Equality holds against any SurfaceOutput.Event implementation with the same code and an
        // equal surface output.
        if (!(o2 instanceof SurfaceOutput.Event)) {
            return false;
        }
        SurfaceOutput.Event other = (SurfaceOutput.Event) o2;
        return getEventCode() == other.getEventCode() && this.surfaceOutput.equals(other.getSurfaceOutput());
    }

    @Override
    public final int hashCode() {
        // With code 0 the left part is 1000003 squared, which overflows int to -721379959, then is
        // XORed with the output's hash.
        return ((getEventCode() ^ 1000003) * 1000003) ^ this.surfaceOutput.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{eventCode=" + getEventCode() + ", surfaceOutput=" + this.surfaceOutput + "}";
    }
}
