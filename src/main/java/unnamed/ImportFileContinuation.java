/*
 * Keeps the suspended state of CardFileSyncService.importFile, saving the source file and parser
 * job across its suspension point so the import can continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Job;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardFileSyncService", f = "CardFileSyncService.kt", l = { 160 }, m =
    "importFile$prirelia", v = 1)
public final class ImportFileContinuation extends ContinuationImpl {
  public Object result;
  public int stateFlags;
  public StateMachineRecorder sourceFile;
  public Job parser;
  public final CardFileSyncService service;

  public ImportFileContinuation(CardFileSyncService cardFileSyncService, ContinuationImpl continuation) {
    super(continuation);
    this.service = cardFileSyncService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit tells importFile it is resuming, so it takes its state from this object rather
    // than from these null and false arguments.
    this.stateFlags |= Integer.MIN_VALUE;
    return service.importFile(null, null, null, null, null, null, false, this);
  }
}
