package unnamed

import kotlin.jvm.internal.Ref

class QueryTodoDetailContinuation(
  @JvmField val manager: TodoSyncManager,
  completion: BaseContinuation?,
) : BaseContinuation(completion) {

  @JvmField
  var list: List<*>? = null

  @JvmField
  var handle: RequestHandle? = null

  @JvmField
  var detail: TodoEntities.Detail? = null

  @JvmField
  var ref: Ref.ObjectRef<*>? = null

  @JvmField
  var record: TodoRecord? = null

  @JvmField
  var count: Int = 0

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Marks the continuation as resumed before re-entering queryTodoDetail.
    label = label or Int.MIN_VALUE
    // Whatever queryTodoDetail returns, a value or a suspension marker, goes straight back to the
    // caller.
    return manager.queryTodoDetail(null, this, null)
  }
}
