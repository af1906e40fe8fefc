/*
 * An AnnotationListener marked @RegisteredListener that declares no members of its own.
 */
package unnamed;

@RegisteredListener
public final class ForcedDexCallback implements ListenerRegistry.AnnotationListener {
}
