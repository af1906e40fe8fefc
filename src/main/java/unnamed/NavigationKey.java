/*
 * Stateless coroutine context key for ContextElement values, compared by instance identity.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NavigationKey implements CoroutineContext.Key<ContextElement> {}
