/*
 * One-method contract that takes an ItemRepository and a SuspendLambda and returns an Object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface RequestHandler {
    Object handle(ItemRepository repository, SuspendLambda suspendLambda2);
}
