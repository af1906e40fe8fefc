/*
 * Restores a PackedValue from a saved [value, unit type] list, where false stands for the default.
 * The unit type is restored through unitTypeSaver and must be non-null.
 */
package unnamed

internal class ValueConverter3 : Function1<Any?, Any?> {
    override fun invoke(vector: Any?): Any? {
        if (vector == false) {
            return PackedValue(PackedValue.DEFAULT)
        }
        val list = vector as List<*>
        val value = list[0] as Float
        val unitTypeSaver = PackedValueSavers.unitTypeSaver
        val unitType = list[1]?.let { unitTypeSaver.restore.invoke(it) as UnitType? }!!
        return PackedValue(PackedValues.pack(unitType.rawValue, value))
    }
}
