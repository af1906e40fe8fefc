/*
 * AutoCloseable transaction source: runInTransaction takes a read-only flag, a two-argument block
 * and a continuation. RollbackSignal is a Throwable with no members.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends AutoCloseable {
    Object runInTransaction(boolean readOnly, Function2 block, ContinuationImpl continuation);

    final class RollbackSignal extends Throwable {
    }
}
