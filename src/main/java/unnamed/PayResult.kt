/*
 * Mutable holder for a payment's status, result and memo, all nullable and null by default.
 */
package unnamed

data class PayResult(
  var resultStatus: String? = null,
  var result: String? = null,
  var memo: String? = null,
)
