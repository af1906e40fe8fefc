package unnamed;

@u6e(c = "com.lorleto.prirelia.common.repository.NoteRepository$resolveImageDao$3", f = "NoteRepository.kt", l = {}, m = "invokeSuspend", v = 1)
public final class NoteImageDaoLoader extends SuspendLambda2 implements pbh {
    public final NoteRepository2 this$0;

    public NoteImageDaoLoader(NoteRepository2 repository, Continuation3<? super NoteImageDaoLoader> continuation) {
        this.this$0 = repository;
        super(2, (Continuation3) continuation);
    }

    @Override
    public final Continuation3<UnitValue> create(Object obj, Continuation3<?> continuation) {
        return (Continuation3<UnitValue>) (Continuation3) new NoteImageDaoLoader(this.this$0, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoteImageDaoLoader) (Object) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        CoroutineJobKt.ensureActive(getContext());
        Object dao = this.this$0.imageDaoProvider.get();
        this.this$0.imageDao = (NoteImageDao) dao;
        return dao;
    }
}
