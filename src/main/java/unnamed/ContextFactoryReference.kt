package unnamed

import android.content.Context

/**
 * Creates a [ContextHolder] for the given context
 */
object ContextFactoryReference: Function1<Context, ContextHolder> {
  /**
   * Each call wraps the given context in a new ContextHolder.
   */
  override fun invoke(context: Context): ContextHolder = ContextHolder(context)
}
