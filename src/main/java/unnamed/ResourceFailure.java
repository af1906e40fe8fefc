/*
 * Exception naming the resource fragment that failed, along with a message.
 */
package unnamed;

public final class ResourceFailure extends ResourceException {
    public ResourceFailure(BaseFragment resource, String str) {
        super(resource, str);
    }
}
