/*
 * Lists six column counts, each carrying its integer, and maps a stored number back to an entry.
 */
package unnamed

enum class ColumnCount(val value: Int){
    Eighteen(18),
    Fifteen(15),
    Twelve(12),
    Nine(9),
    Six(6),
    Three(3);

    companion object {

        val defaultSelected = Twelve

        /**
         * Any number other than the six listed values, such as 10 or 0, falls back to Twelve.
         */
        fun from(num: Int): ColumnCount {
            return when(num) {
                18 -> Eighteen
                15 -> Fifteen
                12 -> Twelve
                9 -> Nine
                6 -> Six
                3 -> Three
                else -> defaultSelected
            }
        }
    }
}
