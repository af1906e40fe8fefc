/*
 * Defines app events: a version event, and logout with an optional expected token.
 */
package unnamed

sealed class AppEvent {
    data object AppVersionEvent : AppEvent()
    data class LogoutEvent(val expectedToken: String?) : AppEvent()
}
