/*
 * Marks the owner as having hit an I/O error and discards the exception itself.
 */
package unnamed

import java.io.IOException

class ErrorFlagLambda(val owner: ErrorFlagOwner) : Function1<IOException, Unit> {

    override fun invoke(error: IOException) {
        owner.hasIoError = true
    }
}
