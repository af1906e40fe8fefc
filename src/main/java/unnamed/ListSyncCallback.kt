/*
 * Turns each incoming list into the repository's built list. It sends that list to the dispatcher
 * in previousJob if one is set yet, then hands it to the value change callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListSyncCallback(
    val repository: NoteRepository,
    val callback: ValueChangeCallback,
    val previousJob: Ref.ObjectRef<ScopedDispatcher?>
) : Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        val element = previousJob.element
        val value = repository.buildList(list)
        element?.dispatch(null, value)
        callback.invoke(value)
        return Unit
    }
}
