/*
 * Base type whose subclasses produce a ProvidedResult each time provide() is called.
 */
package unnamed;

public abstract class AbstractProvider {
    public abstract ProvidedResult provide();
}
