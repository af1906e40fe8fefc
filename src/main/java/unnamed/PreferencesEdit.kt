package unnamed

suspend fun d3e<nrp>.edit(
    transform: suspend (y3m) -> Unit
): nrp {
    // The mutable copy, after transform has changed it, is the block's result rather than
    // currentPreferences.
    return this.a { currentPreferences ->
        val mutablePreferences = currentPreferences.c()
        transform(mutablePreferences)
        mutablePreferences
    }
}
