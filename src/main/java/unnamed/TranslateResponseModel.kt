/*
 * Wraps an optional list of TranslateModel results; the list defaults to null, not empty.
 */
package unnamed

data class TranslateResponseModel(var translated: List<TranslateModel>? = null)
