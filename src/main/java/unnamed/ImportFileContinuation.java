package unnamed;

@u6e(c = "com.lorleto.prirelia.common.card.CardFileSyncService", f = "CardFileSyncService.kt", l = { 160 }, m =
    "importFile$prirelia", v = 1)
public final class ImportFileContinuation extends bdd {
  public Object result;
  public int stateFlags;
  public StateMachineRecorder sourceFile;
  public ekj parser;
  public final CardFileSyncService service;

  public ImportFileContinuation(CardFileSyncService cardFileSyncService, bdd continuation) {
    super(continuation);
    this.service = cardFileSyncService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateFlags |= Integer.MIN_VALUE;
    return service.importFile(null, null, null, null, null, null, false, this);
  }
}
