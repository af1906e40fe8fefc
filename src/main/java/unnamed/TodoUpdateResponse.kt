/*
 * Holds a mutable, nullable syncTime that defaults to null.
 */
package unnamed

data class TodoUpdateResponse(
  var syncTime: Long? = null,
)
