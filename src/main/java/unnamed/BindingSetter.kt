/*
 * Function object that stores the given modifier into the spacer's a_4 field.
 */
package unnamed

object BindingSetter : Function2<bjf, Modifier2, Unit> {
    override fun invoke(spacer: bjf, modifier: Modifier2) {
        spacer.a_4 = modifier
    }
}
