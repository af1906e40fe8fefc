/*
 * PBEKey implementation built on BaseSecretKey, with both super arguments null and a protected
 * constructor.
 */
package unnamed;

import javax.crypto.interfaces.PBEKey;

// PBE 密钥实现
public final class PbeSecretKey extends BaseSecretKey implements PBEKey
{
        protected PbeSecretKey()
        {
        super(null, null);
    }
}
