/*
 * Holds text-field keyboard settings, where -1, 0 or null mean unspecified, and converts them into
 * ImeOptions with concrete defaults. Equality, hashing and toString cover all six properties. The
 * companion holds a shared all-unspecified default and a factory that pins the IME action to 7.
 */
package unnamed

class KeyboardOptions(
    val capitalization: Int = -1,
    val autoCorrectEnabled: Boolean? = null,
    val keyboardType: Int = 0,
    val imeAction: Int = -1,
    val showKeyboardOnFocus: Boolean? = null,
    val hintLocales: HintLocales? = null
) {

    // An unspecified IME action (-1) falls back to 1.
    internal fun getImeActionOrDefault() =
    if (imeAction == -1) 1 else imeAction

    /**
     * Converts [KeyboardOptions] to [ImeOptions], filling in defaults for unspecified values.
     */
    internal fun toImeOptions(singleLine: Boolean): ImeOptions {
        // Capitalization -1 becomes 0, keyboardType 0 becomes 1, autocorrect null becomes true,
        // imeAction -1 becomes 1 and missing locales become HintLocales.Empty; showKeyboardOnFocus
        // is not passed on.
        return ImeOptions(
            singleLine = singleLine,
            capitalization = if (capitalization == -1)
                0 else capitalization,
            autoCorrectEnabled = autoCorrectEnabled ?: true,
            keyboardType = if (keyboardType == 0)
                1 else keyboardType,
            imeAction = getImeActionOrDefault(),
            hintLocales = hintLocales ?: HintLocales.Empty
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false

        if (capitalization != other.capitalization) return false
        // Nullable fields compare by value, so null differs from an explicit false here.
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    /**
     * This is a 31-multiplier fold in which a null Boolean hashes as 0 through the nullable
     * hashCode extension.
     */
    override fun hashCode(): Int {
        var result = capitalization
        result = 31 * result + autoCorrectEnabled.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        // 961 = 31 * 31: one slot for the always-null platform IME options
        result = 961 * result + showKeyboardOnFocus.hashCode()
        // Only the locale list of hintLocales feeds the hash, and a null hintLocales or list
        // contributes 0.
        result = 31 * result + (hintLocales?.localeList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KeyboardOptions(" +
            "capitalization=${KeyboardCapitalization.toString(capitalization)}, " +
            "autoCorrectEnabled=$autoCorrectEnabled, " +
            "keyboardType=${KeyboardType.toString(keyboardType)}, " +
            "imeAction=${ImeAction.toString(imeAction)}, " +
            "platformImeOptions=null, " +
            "showKeyboardOnFocus=$showKeyboardOnFocus, " +
            "hintLocales=$hintLocales)"
    }

    companion object {
        /**
         * Every property here is left unspecified, and withKeyboardType copies its fields.
         */
        val Default = KeyboardOptions()

        /**
         * Creates a [KeyboardOptions] from [Default] with the given [keyboardType] and IME action 7.
         * When bit 4 of [impliedPrivateImeOptions] is set, the keyboard type of [Default] is kept.
         */
        internal fun withKeyboardType(keyboardType: Int, impliedPrivateImeOptions: Int) =
            KeyboardOptions(
                capitalization = Default.capitalization,
                autoCorrectEnabled = Default.autoCorrectEnabled,
                keyboardType = if (impliedPrivateImeOptions and 4 != 0) {
                    // For example, impliedPrivateImeOptions 6 has the mask-4 bit set, so Default's
                    // type 0 is kept; with 3 the bit is clear and the requested type is used.
                    Default.keyboardType
                } else {
                    keyboardType
                },
                imeAction = 7
            )
    }
}
