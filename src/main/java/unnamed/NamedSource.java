/*
 * Resource exception built from a fragment and a name, both passed straight to the superclass.
 */
package unnamed;

public final class NamedSource extends ResourceException {
	public NamedSource(BaseFragment fragment, String name) {
		super(fragment, name);
	}
}
