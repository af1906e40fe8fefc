/*
 * A closed set of scan commands; only Connect carries data (rawMac).
 */
package unnamed

sealed class ScanAction {
    data object None: ScanAction()
    data object StartScan: ScanAction()
    data object StopScan: ScanAction()
    data class Connect(val rawMac: String): ScanAction()
}
