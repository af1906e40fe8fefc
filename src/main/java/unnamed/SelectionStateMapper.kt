/*
 * Maps Int 0 to Em, Int 1 to Sp, and anything else, null included, to Unspecified.
 */
package unnamed

import androidx.compose.ui.unit.TextUnitType

object SelectionStateMapper : (Any?) -> TextUnitType {
	override fun invoke(value: Any?): TextUnitType {
		if (value == 0) {
			return TextUnitType.Em
		}

		return if (value == 1) {
			TextUnitType.Sp
		} else {
			TextUnitType.Unspecified
		}
	}
}
