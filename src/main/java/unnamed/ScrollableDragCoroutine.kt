/*
 * Builds a ScrollDragScope from scope and controller and passes it to dragHandler.
 */
package unnamed

suspend fun scrollableDragCoroutine(
    scope: LongMapper,
    dragHandler: DragGestureHost.DragSession.Handler,
    controller: DragSelectionController
) {
    val dragScope = ScrollDragScope(scope, controller)
    dragHandler.invoke(dragScope)
}
