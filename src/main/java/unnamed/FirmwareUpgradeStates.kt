package unnamed

/**
 * The firmware upgrade screen's states (written from their callers in FirmwareUpgradeUiKt). The
 * screen compares phases by their order: checking the ring, then downloading, transferring and
 * installing the firmware, then done or failed.
 */
enum class Phase { Checking, Downloading, Transferring, Installing, Completed, Failed }

/** The upgrade's step that failed, offered for retry. */
enum class Step { Download, Transfer, Install }

/** A readiness check's state on the upgrade screen. */
enum class StepState { NotStarted, Checking, Success, Abnormal }

/** The ring's state the upgrade screen is shown for. */
interface DeviceState
