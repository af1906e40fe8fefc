/*
 * Two-argument function object that writes the given modifier into the holder's `modifier` field.
 */
package unnamed

object NoteFieldSetter : Function2<ModifierHolder, Modifier2, Unit> {
    override fun invoke(holder: ModifierHolder, modifier: Modifier2) {
        holder.modifier = modifier
    }
}
