package unnamed;

/**
 * Interface with no methods that exposes a shared instance, EMPTY.
 */
public interface Defaults {

    Defaults EMPTY = new Defaults() {};
}
