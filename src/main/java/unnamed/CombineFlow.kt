package unnamed

class CombineFlow<T, R>(
    private val flows: Array<CollectableFlow<T?>>,
    private val transform: Function3<T?, T?, T?, R?>
) : CollectableFlow<R?> {
    override suspend fun collect(collector: Emitter<R?>) {
        val array = flows
        // The continuation reads exactly three values, so fewer than three flows throws and any
        // extra flows are ignored.
        val combineBlock = ZipCombineContinuation<T, R>(transform)

        // Emits the transformed latest values of all flows whenever one of them changes.
        CombineSupport.combine(
            collector,
            NullArrayFactory,
            combineBlock::invoke,
            array
        )
    }
}
