/*
 * Validates history-service data by turning id strings into positive BigIntegers and error codes
 * into exceptions.
 */
package unnamed

import java.math.BigInteger

public object HistoryRecordMapper {

    /**
     * Accepts only ASCII digits with a nonzero value: "007" gives 7, while "", "-5" and "0" fail
     * require with IllegalArgumentException.
     */
    public fun parseIdNumber(value: String): BigInteger {
        require(value.length > 0)
        for (i in value.indices) {
            val ch = value[i]
            require(ch in '0'..'9')
        }
        val bigInt = BigInteger(value)
        require(bigInt.signum() > 0)
        return bigInt
    }

    /**
     * Null means no error; the three listed codes throw InvalidHistoryRequestException and any
     * other code throws IllegalStateException.
     */
    fun checkError(error: String?) {
        when (error) {
            "INVALID_REQUEST",
            "INVALID_IDS",
            "INVALID_RECORDS" -> {
                throw InvalidHistoryRequestException("Invalid history request: $error")
            }
            null -> return
            else -> {
                throw IllegalStateException("History service error: $error")
            }
        }
    }
}
