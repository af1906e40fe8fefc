package unnamed

interface RequestHandler2 {
    data class ReadResult(val response: NetworkResponse?) {
        // The request part is never kept, so it always prints as null.
        override fun toString(): String = "ReadResult(request=null, response=$response)"
    }

    data class WriteResult(val response: NetworkResponse? = null) {
        companion object {
            /**
             * Shared instance for a write with no response; it is equal to WriteResult() under
             * data-class equality.
             */
            val EMPTY = WriteResult(null)
        }
    }

    fun write(
        request: NetworkResponse,
        response: NetworkResponse,
    ): WriteResult

    fun read(request: NetworkResponse): ReadResult

    companion object Default
}
