/*
 * Callable that stores input in visibleSessionFlow; null or blank input stores null.
 */
package com.lorleto.prirelia.common.ui.ask

internal class SetVisibleSessionRef : (String?) -> Unit {
    override fun invoke(input: String?) {
        visibleSessionFlow = input?.takeIf { it.isNotBlank() }
    }
}
