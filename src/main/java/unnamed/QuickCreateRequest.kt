/*
 * Pairs an integer widget id with an owner that may be null.
 */
package unnamed

data class QuickCreateRequest(val widgetId: Int, val owner: String?)
