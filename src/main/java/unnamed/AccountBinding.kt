/*
 * Mutable binding record whose secondary constructor copies all four fields from a BindingInfo.
 */
package unnamed

data class AccountBinding(
    var type: String = "",
    var identifier: String = "",
    var name: String? = null,
    var bindTime: Long = 0L
) {
    constructor(biometric: BindingInfo) : this(biometric.type, biometric.identifier, biometric.name, biometric.bindTime)
}
