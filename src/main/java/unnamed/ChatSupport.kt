/*
 * Builds key data for a KMS-backed AEAD key: the format's key URI goes into a new b150 message,
 * which is serialized under the KmsAeadKey type URL. The companion holds separate layout and
 * parsing helpers.
 */
package unnamed

import java.security.GeneralSecurityException
import androidx.compose.ui.Modifier

class ChatSupport : vko, c840 {
    override fun c(): Any = mutableSetOf<Any>()

    @Throws(GeneralSecurityException::class)
    override fun a(keySpec: i120): l220 {
        // Any key format other than xg20 fails here with a ClassCastException.
        val inputKeyFormat = keySpec as xg20
        val outputPrefixType = ph20.a(inputKeyFormat.b)
        val newBuilder = b150.v()
        val keyUri = inputKeyFormat.a_4
        newBuilder.f()
        b150.x(newBuilder.b as b150, keyUri)
        val data = l220.a(
            "type.googleapis.com/google.crypto.tink.KmsAeadKey",
            (newBuilder.e() as b150).c(),
            outputPrefixType,
        )
        return data
    }

    companion object {
        /**
         * True only when both sizes lie inclusively between the bounds read from the constraints,
         * for example width 50 with bounds 0 and 100.
         */
        fun fitsConstraints(width: Int, height: Int, constraints: Long): Boolean =
            d6d.j(constraints) <= width &&
                width <= d6d.h(constraints) &&
                d6d.i(constraints) <= height &&
                height <= d6d.g(constraints)

        /**
         * A null or unrecognized value, such as "dialog", falls back to the preferConversation
         * flag.
         */
        fun parseDialogueMode(value: String?, preferConversation: Boolean): ChatType = when (value) {
            "monologue" -> ChatType.MONOLOGUE
            "conversation" -> ChatType.CONVERSATION
            else -> if (preferConversation) ChatType.CONVERSATION else ChatType.MONOLOGUE
        }

        fun withSpacing(modifier: Modifier, dp: Float): Modifier =
            modifier.a0(b82(dp, o6j.a_4))
    }
}
