package unnamed

/**
 * A result as its value and its failure, one of them null.
 */
fun <T> resultToPair(result: kotlin.Result<T>): kotlin.Pair<T?, Throwable?> =
    kotlin.Pair(result.getOrNull(), result.exceptionOrNull())
