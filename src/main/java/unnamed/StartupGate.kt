package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds back start-up reports until start-up is ready. A disabled gate holds back nothing; the
 * report then waits for Firebase instead (BaseApplication.maybeReportNoFirstLaunch).
 */
class StartupGate(val enabled: Boolean) {
    enum class Phase { Waiting, Ready }

    data class State(val phase: Phase)

    val state = MutableStateFlow(State(Phase.Waiting))
}

/** This edition's gate: none. */
val startupGate = StartupGate(enabled = false)
