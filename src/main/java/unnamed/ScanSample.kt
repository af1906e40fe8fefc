/*
 * Pairs a scan signal with whether it was recorded.
 */
package unnamed

data class ScanSample (
    val signal: ScanSignal,
    val recorded: Boolean
)
