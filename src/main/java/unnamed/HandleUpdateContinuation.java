/*
 * Continuation object for the suspending handleUpdate of DataStoreImpl2. It keeps the locals saved
 * between suspension points, the resume result and the state label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(
    c = "androidx.datastore.core.DataStoreImpl",
    f = "DataStoreImpl.kt",
    l = {237, 243, 246},
    m = "handleUpdate"
)
public final class HandleUpdateContinuation extends ContinuationImpl {
  public Object value;
  public DataStoreImpl2 lastResult;
  public StateHolder stateHolder;
  public Object result;
  public int label;
  public final DataStoreImpl2<Object> store;

  public HandleUpdateContinuation(DataStoreImpl2 store, ContinuationImpl $completion) {
    super($completion);
    this.store = store;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks the continuation as resumed, so handleUpdate reuses this
    // object rather than creating a new one.
    this.label |= Integer.MIN_VALUE;
    return DataStoreImpl2.handleUpdate(this.store, null, this);
  }
}
