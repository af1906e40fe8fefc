package unnamed

/** Where a signal reading came from: a scan, or the open link. */
enum class RssiSource { SCAN, LINK }
