package unnamed

// Collects this flow into the producer scope it is given.
internal val <T> ChannelFlow<T>.collectToFun: suspend (kxp) -> Unit
    get() = { scope -> e(scope) }
