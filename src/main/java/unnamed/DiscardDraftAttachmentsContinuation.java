package unnamed;

@u6e(
        c = "com.lorleto.prirelia.common.service.BaseRecorderService$discardDraftAttachments$2",
        f = "BaseRecorderService.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class DiscardDraftAttachmentsContinuation extends msv implements pbh {

    public final com.lorleto.prirelia.common.service.BaseRecorderService service;

    public DiscardDraftAttachmentsContinuation(
            com.lorleto.prirelia.common.service.BaseRecorderService recorderService,
            zcd<? super DiscardDraftAttachmentsContinuation> completion) {

        super(2, (zcd) completion);
        this.service = recorderService;
    }

    @Override
    public final zcd<jvx> create(Object obj, zcd<?> completion) {
        // Each launch gets a new instance holding the same service.
        return (zcd<jvx>) (zcd) new DiscardDraftAttachmentsContinuation(this.service, (zcd) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiscardDraftAttachmentsContinuation) (Object) create((pgd) obj, (zcd) obj2)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        // Reading sharedState forces BaseRecorderService to initialize before the directory is
        // resolved.
        m8p state = com.lorleto.prirelia.common.service.BaseRecorderService.sharedState;
        com.lorleto.prirelia.common.service.BaseRecorderService recorderService = this.service;
        // The value returned by FileMover.discard becomes the result of this coroutine.
        return FileMover.discard(recorderService.draftAttachmentsDir());
    }
}
