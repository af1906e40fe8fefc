/*
 * Data value carrying one URL string; equality and copies follow it.
 */
package unnamed

data class OpenExternal(val url: String)
