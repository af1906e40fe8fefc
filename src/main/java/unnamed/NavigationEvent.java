/*
 * Immutable value for a navigation event carrying touch position, progress, swipe edge and frame
 * time, with field-by-field equality, hashing and a readable string.
 */
package unnamed;

public final class NavigationEvent {
    public final long frameTimeMillis;
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public NavigationEvent() {
        // Defaults to swipe edge 2, with zero position, progress and frame time.
        this(2, 0.0f, 0.0f, 0.0f, 0L);
    }

    public NavigationEvent(int i, float f, float f2, float f3, long j) {
        this.swipeEdge = i;
        this.progress = f;
        this.touchX = f2;
        this.touchY = f3;
        this.frameTimeMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent other = (NavigationEvent) obj;
        // Floats are compared with ==, so a NaN field never matches and 0.0 equals -0.0.
        return this.touchX == other.touchX && this.touchY == other.touchY && this.progress == other.progress && this.swipeEdge == other.swipeEdge && this.frameTimeMillis == other.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Folds touchX, then touchY, progress and swipeEdge through the combiners with 31 as the
        // multiplier argument, then adds Long.hashCode of the frame time.
        return Long.hashCode(this.frameTimeMillis) + HashCombiner.combine(this.swipeEdge, FloatHashCombiner.combine(this.progress, FloatHashCombiner.combine(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        // TextAppender finishes the string with the frame time and a closing parenthesis.
        return TextAppender.appendAndClose(sb, this.frameTimeMillis, ')');
    }
}
