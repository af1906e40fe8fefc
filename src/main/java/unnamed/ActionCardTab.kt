/*
 * Mutable tab record with optional fields; scene defaults to the Navigation scene value.
 */
package unnamed

 data class ActionCardTab(
    var id: Int? = null,
    var name: String? = null,
    var position: String? = null,
    var localName: String? = null,
    var defaultCardId: String? = null,
    var scene: String = ActionCardScene.Navigation.value
)
