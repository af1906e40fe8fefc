package unnamed

/**
 * The account and token a request was made for, tagged on it: the request is not sent once either
 * has changed. Equal when both are.
 */
data class ExpectedValue(
    val account: String?,
    val token: String,
)
