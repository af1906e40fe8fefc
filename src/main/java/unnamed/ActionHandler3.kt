/*
 * Combines five unrelated one-argument callbacks into one Function1 and picks the behaviour by
 * `$flag`. The captured `$this_showEditController` is cast to a different type in each branch, so
 * its runtime type must match the flag given at construction. Every branch acts only through side
 * effects and returns Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.time.LocalDateTime

class ActionHandler3(
    val `$this_showEditController`: Any?,
    val `$flag`: Int
) : Function1<Any?, Any> {
    override operator fun invoke(
        it: Any?
    ): Any {
        // Flags 0 to 3 each select a fixed branch, and any other value, including a negative one,
        // falls through to the text-reset branch.
        when (this.`$flag`) {
            0 -> {
                val `$this_showEditController` =
                    this.`$this_showEditController`
                val new = it as TextFieldValue
                (`$this_showEditController` as MutableState<TextFieldValue>).value = new
                return Unit
            }

            1 -> {
                val `$activeCard$delegate` =
                    this.`$this_showEditController` as State<*>
                val layer = it as LayerProperties
                // The state's value is read on each call, so the elevation follows its latest
                // number.
                layer.setElevation((`$activeCard$delegate`.value as Number).toFloat())
                return Unit
            }

            2 -> {
                val `$this_showEditController` =
                    this.`$this_showEditController`
                val context = it as LocalDateTime
                (`$this_showEditController` as EventEditor2).setEnd(context)
                return Unit
            }

            3 -> {
                val `$noteId` = this.`$this_showEditController` as String
                val `$this$transaction` = it as DatabaseConnection
                val statement: DatabaseStatement =
                    `$this$transaction`.compileStatement("DELETE FROM file_sync WHERE note_id = ?")
                // The note id fills the single placeholder at index 1, and finally closes the
                // statement whether execute succeeds or throws.
                try {
                    statement.bindString(1, `$noteId`)
                    statement.execute()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            else -> {
                val `$state` = this.`$this_showEditController` as EditableTextState
                val `$lastText` = it as TextFieldValue
                // The reset runs only when the text differs from the last recorded text, and a
                // null lastText counts as different.
                if (`$lastText`.text != `$state`.lastText?.text) {
                    `$state`.editState.value = TextFieldEditState.None
                    // Only one flag is cleared: flagState if it is set, otherwise otherFlagState.
                    if (`$state`.flagState.value) {
                        `$state`.flagState.value = false
                    } else {
                        `$state`.otherFlagState.value = false
                    }
                }
                // Selection and composition are zeroed on every call, before onChange gets the new
                // value and the view redraws.
                `$state`.updateSelection(TextRange.Zero)
                `$state`.updateComposition(TextRange.Zero)
                `$state`.onChange(`$lastText`)
                `$state`.view.invalidate()
                return Unit
            }

        }
    }
}
