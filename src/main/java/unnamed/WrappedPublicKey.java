/*
 * Wraps an e3z key as an fmq, delegating equality, hashing and the s check to it. clone gives a
 * new wrapper over the same e3z object, and s accepts a drj whose a field equals this wrapper.
 */
package unnamed;

import java.math.BigInteger;

public final class WrappedPublicKey
  extends fmq
{
  public final e3z key;
  
  public WrappedPublicKey(e3z paramSelector)
  {
    key = paramSelector;
  }
  
  public WrappedPublicKey(p2z paramIssuer, BigInteger paramBigInteger, byte[] paramArrayOfByte)
  {
    // Builds the e3z from the p2z, the BigInteger and the byte array.
    this(new e3z(paramIssuer, paramBigInteger, paramArrayOfByte));
  }
  
  @Override
  public final Object clone()
  {
    return new WrappedPublicKey(key);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (!(paramObject instanceof WrappedPublicKey)) {
      return false;
    }
    return key.equals(((WrappedPublicKey)paramObject).key);
  }
  
  @Override
  public final int hashCode()
  {
    return key.hashCode();
  }
  
  @Override
  public final boolean s(Object paramObject)
  {
    // A drj is matched by its a field against this wrapper; anything else goes to key.s.
    if ((paramObject instanceof drj)) {
      return ((drj)paramObject).a.equals(this);
    }
    return key.s(paramObject);
  }
}
