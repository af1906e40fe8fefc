package com.lorleto.prirelia.common.ui.main

class StartupCombineLambda {
    // The combined values are ignored; only the emission itself matters.
    suspend fun invoke(
        items: List<*>,
        timestamp: Long,
        otherItems: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean,
    ) {
    }
}
