/*
 * Inline wrapper that holds either a plain success value or a Failure box around a Throwable;
 * exceptionOrNull and toString tell the two apart by checking for Failure.
 */
package unnamed

import java.io.Serializable

@JvmInline
public value class Result2<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {
    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    public override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }

    @PublishedApi
    internal class Failure(
        val exception: Throwable
    ) : Serializable {
        /**
         * Failures are equal when their exceptions are equal, so Result2 equality follows the
         * wrapped exception.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
