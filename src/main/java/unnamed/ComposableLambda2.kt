/*
 * Runs one of two composable bodies, chosen by caseId, each taking the Composer and change flags
 * as its two parameters. Case 0 picks either the given NoteRecord or a placeholder record and
 * passes it to a composable callback. Any other case calls a composable method by class and method
 * name through ComposableInvoker. Both cases skip to the end of the group when the composer
 * reports that nothing needs to run.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.ComposableInvoker

// Composable lookup of the placeholder title, called below with an explicit composer.
private val placeholderTitle: @Composable () -> String = { stringResource(2132020465) }

/**
 * The meaning of arg0, arg1 and arg2 depends on caseId, and each is cast to the type that case
 * expects.
 */
internal class ComposableLambda2(
    val caseId: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?
) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> run {
                arg0 as NoteViewModel2
                arg1 as NoteRecord
                arg2 as ComposableFunction

                val composer = p1 as Composer
                val changed = p2 as Int

                // The low two bits of changed decide whether this body may be skipped; when
                // shouldExecute returns false, the composer reuses the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val list = arg0.visibleTimeline

                    // A record already in the visible timeline is shown as a placeholder.
                    val record: NoteRecord = if (list.any { noteRecord ->
                            noteRecord.noteId == arg1.noteId
                        }) {
                        // Each branch opens its own replace group under a distinct key, so the
                        // composer does not mix the slots of the two branches.
                        composer.startReplaceGroup(1292836914)
                        NoteRecord(
                            noteId = "",
                            title = (placeholderTitle as (Composer, Int) -> String)(composer, 0),
                            content = "    \n\n",
                        )
                    } else {
                        composer.startReplaceGroup(-512485652)
                        arg1
                    }
                    // This closes whichever group the chosen branch opened, so start and end calls
                    // stay balanced.
                    composer.endReplaceGroup()

                    arg2.invoke(record, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> run {
                // Every caseId other than 0 lands here, and the three arguments must be a class
                // name, a method name and the argument array.
                val className = arg0 as String
                val methodName = arg1 as String
                arg2 as Array<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposableInvoker.invokeComposable(className, methodName, composer, *arg2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
