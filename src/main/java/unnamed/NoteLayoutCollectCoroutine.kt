package unnamed

/**
 * Collects viewModel.updatedNoteIds into a TimestampEmitter for one note. label 1 means collection
 * has started.
 */
class NoteLayoutCollectCoroutine(
    private val viewModel: NoteViewModel2,
    private val note: Note2,
    private val lastUpdated: f4m<Long>,
    zcd1: zcd<in NoteLayoutCollectCoroutine>?,
) : msv(2, zcd1 as zcd<Any?>?), pbh {
    private var label = 0

    override fun create(o: Any?, zcd1: zcd<*>): zcd<jvx> {
        return NoteLayoutCollectCoroutine(viewModel, note, lastUpdated, zcd1 as zcd<in NoteLayoutCollectCoroutine>) as zcd<jvx>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        (create(o as pgd, o1 as zcd<*>) as NoteLayoutCollectCoroutine).invokeSuspend(jvx.a)
        // Always reports suspended, whatever invokeSuspend returned.
        return rgd.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(o: Any?): Any? {
        val a1 = label
        if (a1 != 0) {
            if (a1 == 1) {
                // Once collection has started, a resume carries only a failure, which is rethrown.
                throw ResumeErrors.toThrowable(o)
            }
            Logger4.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        x2r.b(o)
        val k = viewModel.updatedNoteIds
        val a2 = TimestampEmitter(note, lastUpdated)
        label = 1
        uhu.k(k, a2, this)
        return rgd.COROUTINE_SUSPENDED
    }
}
