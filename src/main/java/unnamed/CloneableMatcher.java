package unnamed;

/**
 * Matcher contract that tests a candidate and can be copied through clone.
 */
public interface CloneableMatcher<T>
extends Cloneable {
    public Object clone();

    public boolean matches(T candidate);
}
