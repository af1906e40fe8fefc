/*
 * Read-only inset amounts for the top, bottom, start and end edges.
 */
package unnamed;

public interface EdgeInsets {
    float getBottom();

    float getEnd();

    float getStart();

    float getTop();
}
