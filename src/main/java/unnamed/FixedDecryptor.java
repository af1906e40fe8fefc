/*
 * Decrypts strings for one context and app id through an aoz that is built on first use. The first
 * call to a() fetches four values through cqz.b and wraps them, together with 5000, in a wmz
 * config that the new decryptor is built from. Later calls reuse that decryptor. Every call also
 * passes the input through cqz.b and decrypts what comes back.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class FixedDecryptor implements d10
{
    public aoz decryptor;

    public final Context context;

    public final String appId;

    public FixedDecryptor(Context context, String appId)
    {
        Log.d("AGC_FixedDecrypt", "init");
        this.context = context;
        this.appId = appId;
    }

    @Override
    public final String a(String encrypted)
    {
        Context ctx = context;
        String id = appId;
        // The decryptor is created only while the field is still null, so the four cqz.b lookups
        // happen once per instance.
        if (decryptor == null)
        {
            String empty = "";
            String part1 = cqz.b(ctx, id, empty, empty);
            String part2 = cqz.b(ctx, id, empty, empty);
            String part3 = cqz.b(ctx, id, empty, empty);
            String part4 = cqz.b(ctx, id, empty, empty);
            wmz config = new wmz(5000, part1, part2, part3, part4, "");
            decryptor = new aoz(config);
        }

        return decryptor.a(cqz.b(ctx, id, "", encrypted));
    }
}
