/*
 * Declares items whose Modifier2 state can be read and replaced, and which can produce copies of
 * themselves.
 */
package unnamed;

public interface StatefulItem {
    Modifier2 getState();

    void setState(Modifier2 state);

    StatefulItem copy();
}
