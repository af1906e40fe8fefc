/*
 * Wraps any throwable with a context message in a Spongy Castle AnnotatedException and throws it.
 */
package unnamed;

import org.spongycastle.jce.provider.AnnotatedException;

public final class AnnotatedExceptionHelper {
    public static void throwAnnotated(String context, Throwable e) throws AnnotatedException {
        throw new AnnotatedException(context, e);
    }
}
