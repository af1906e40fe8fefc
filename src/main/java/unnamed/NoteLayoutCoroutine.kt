/*
 * Suspending callable that runs the host view model's loadMore once.
 */
package unnamed

class NoteLayoutCoroutine(
    private val host: NoteViewModel2,
) {
    suspend operator fun invoke() {
        host.loadMore()
    }
}
