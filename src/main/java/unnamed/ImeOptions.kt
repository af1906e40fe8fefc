package unnamed

/**
 * The IME configuration.
 *
 * @param singleLine Whether the text field is in a single line mode.
 * @param capitalization The keyboard capitalization to be used in the keyboard.
 * @param autoCorrect Whether to enable auto correct, if available.
 * @param keyboardType The keyboard type to be used in this text field.
 * @param imeAction The IME action.
 * @param hintLocales A hint to the system about the locales the user may prefer for the IME UI.
 */
class ImeOptions(
    @JvmField val singleLine: Boolean,
    @JvmField val capitalization: Int,
    @JvmField val autoCorrect: Boolean,
    @JvmField val keyboardType: Int,
    @JvmField val imeAction: Int,
    @JvmField val hintLocales: HintLocales,
) {
    /**
     * platformImeOptions is always printed as null because this class holds no such field.
     */
    override fun toString(): String =
        "ImeOptions" +
            "(singleLine=$singleLine, " +
            "capitalization=${esj.a(capitalization)}, " +
            "autoCorrect=$autoCorrect, " +
            "keyboardType=${juj.a(keyboardType)}, " +
            "imeAction=${gzi.a(imeAction)}, " +
            "platformImeOptions=null, " +
            "hintLocales=$hintLocales)"

    /**
     * This reads the same six fields that equals compares. Changing a multiplier changes every
     * hash value produced.
     */
    override fun hashCode(): Int {
        var result = singleLine.hashCode() * 31
        result = BooleanHashUtils.combine(HashUtils.combineInt(capitalization, result, 31), 31, autoCorrect)
        result = HashUtils.combineInt(keyboardType, result, 31)
        // 961 = 31 * 31: the always-null platform options contribute nothing.
        result = HashUtils.combineInt(imeAction, result, 961)
        // hintLocales contributes the hash of its locales list, not the hash of the HintLocales
        // object itself.
        return hintLocales.locales.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        // Equal options hash alike as long as equal hintLocales also have equal locales lists.
        return singleLine == other.singleLine &&
            capitalization == other.capitalization &&
            autoCorrect == other.autoCorrect &&
            keyboardType == other.keyboardType &&
            imeAction == other.imeAction &&
            hintLocales == other.hintLocales
    }

    /**
     * Default has singleLine false, autoCorrect true, capitalization 0, and keyboardType and
     * imeAction both 1.
     */
    companion object {
        /**
         * Default ImeOptions with default properties.
         */
        @JvmField
        val Default: ImeOptions = ImeOptions(
            singleLine = false,
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1,
            hintLocales = HintLocales.DEFAULT
        )
    }
}
