package unnamed

/** A failed edit of a repeating event, with the service's code (written from SaveEventCoroutine's catch). */
class RecurrenceEditException(val code: Int, message: String? = null) : Exception(message)
