package common

import java.security.KeyStore

/**
 * The device's key store ("AndroidKeyStore"), loaded once.
 */
object KeyStoreHolder {
    val keyStore: KeyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }
}
