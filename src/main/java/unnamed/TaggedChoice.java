/*
 * ASN.1 choice between two keys, encoded explicitly tagged: tag 0 wraps firstChoice when it is
 * set, otherwise tag 1 wraps secondChoice.
 */
package unnamed;

public final class TaggedChoice extends Asn1Element
	implements AskActions
{
	public TrustKey firstChoice;
	public TrustKey secondChoice;

	@Override
	public Asn1Value toASN1Primitive()
	{
		if (firstChoice != null)
		{
			return new Asn1TaggedObject(true, 0, firstChoice);
		}
		return new Asn1TaggedObject(true, 1, secondChoice);
	}
}
