/*
 * ASN.1 value pairing a key identifier with an optional authority cert issuer. getInstance returns
 * the argument itself if it already has this type, and null for null. Otherwise it reads a
 * sequence: the first element becomes the key identifier, and an optional second element, read as
 * a tagged object, gives the issuer. toASN1Primitive rebuilds a sequence of the identifier
 * followed by the issuer, when set, tagged 0.
 */
package unnamed;

public class IssuerKeyIdentifier extends u2
{
    public hko keyIdentifier = null;
    public n0r authorityCertIssuer = null;

    public static IssuerKeyIdentifier getInstance(Object obj)
    {
        if (obj instanceof IssuerKeyIdentifier)
        {
            return (IssuerKeyIdentifier)obj;
        }
        if (obj != null)
        {
            l3 seq = l3.y(obj);
            IssuerKeyIdentifier result = new IssuerKeyIdentifier();
            x1 entry = seq.z(0);

            hko primitiveWrapper;
            // A first element that is not already an hko is converted through b2.w and wrapped in
            // a new hko.
            if (entry instanceof hko)
            {
                primitiveWrapper = (hko) entry;
            }
            else if (entry != null)
            {
                b2 octetString = b2.w(entry);
                primitiveWrapper = new hko();
                primitiveWrapper.a = octetString;
            }
            else
            {
                primitiveWrapper = null;
            }
            result.keyIdentifier = primitiveWrapper;

            // Only a sequence of exactly two elements carries an issuer; for any other size the
            // field stays null.
            if (seq.size() == 2)
            {
                l3 authorityCertIssuerSequence = l3.x((x3)seq.z(1), true);
                result.authorityCertIssuer = n0r.j(authorityCertIssuerSequence);
            }

            return result;
        }
        return null;
    }

    @Override
    public h3 toASN1Primitive()
    {
        z1 v = new z1(2);
        v.a(keyIdentifier);
        if (authorityCertIssuer != null)
        {
            // The issuer is wrapped as a tagged object numbered 0, with the flag true that is also
            // used when it is read back.
            v.a(new oud(true, 0, authorityCertIssuer));
        }
        return new gud(v);
    }
}
