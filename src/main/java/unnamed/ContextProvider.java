/*
 * Builds a settings data store each time get is called. It takes the Context from a holder and the
 * coroutine context from a provider, null-checks both, and scopes the store to that coroutine
 * context. Corrupt data is replaced with a default value.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

public final class ContextProvider implements InstanceFactory {
  public final InstanceHolder contextHolder;
  public final InstanceProvider<CoroutineContext> contextElementProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextHolder.instance;
    CoroutineContext element = contextElementProvider.get();
    context.getClass();
    element.getClass();
    // The file is produced from the Context, and mode 0 is passed to FileProducer.
    return StoreFactory.create(SettingsSerializer.INSTANCE, new CorruptionHandler<>(new DefaultValueFactory()), Dispatchers2.scopeOf(element), new FileProducer(context, 0));
  }

  public ContextProvider(InstanceHolder contextProjection, InstanceProvider contextElement) {
    contextHolder = contextProjection;
    contextElementProvider = contextElement;
  }

}
