/*
 * Abstract unchecked exception that carries a message and a BaseFragment.
 */
package unnamed;

public abstract class ResourceException extends RuntimeException {
    public final BaseFragment resource;

    public ResourceException(BaseFragment baseFragment, String str) {
        super(str);
        // A null fragment throws NullPointerException here, before it is stored.
        baseFragment.getClass();
        this.resource = baseFragment;
    }
}
