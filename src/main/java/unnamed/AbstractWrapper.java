/*
 * Abstract subclass of l310 that declares no fields or methods of its own.
 */
package unnamed;

public abstract class AbstractWrapper extends l310 {

}
