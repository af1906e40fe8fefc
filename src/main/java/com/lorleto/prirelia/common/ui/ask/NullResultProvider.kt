/*
 * Function object that takes no arguments and always returns null.
 */
package com.lorleto.prirelia.common.ui.ask

object NullResultProvider : () -> Any? {
    override fun invoke(): Any? = null
}
