package unnamed

/**
 * A server answer that failed: its response code (a StatusCode's code, -1 where there is none)
 * and what failed. Written from its callers, which throw it for a nonzero code, an undecodable
 * answer or a timeout and read its code.
 */
class ApiException(val code: Int, message: String) : Exception(message)
