/*
 * Exposes a static sign-in API descriptor and a deprecated options type. The descriptor is built
 * at class load from a new ClientKey and a SignInClientBuilder under a fixed name. Options are
 * copied from a Builder, and DEFAULT_CONFIG is the instance with forceCodeForRefreshToken false
 * and no account name.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;

public final class SignInApi {
    public static final ApiDescriptor<GoogleSignInOptions> API;
    
    @Deprecated
    public static final class SignInOptions implements ApiDescriptor.Options {
        public static final SignInOptions DEFAULT_CONFIG;
        public final boolean forceCodeForRefreshToken;
        public final String accountName; 
        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SignInOptions)) {
                return false;
            }
            final SignInOptions signInOptions = (SignInOptions)o;
            // Two options are equal when forceCodeForRefreshToken matches and the account names
            // match under Equality.areEqual.
            return Equality.areEqual(null, null) && forceCodeForRefreshToken == signInOptions.forceCodeForRefreshToken && Equality.areEqual(accountName, signInOptions.accountName);
        }
        @Override
        public final int hashCode() {
            // Hashes the same fields that equals compares, plus a fixed null, so equal options
            // share a hash code.
            return Arrays.hashCode(new Object[] { null, forceCodeForRefreshToken, accountName });
        }

        static {
            final Builder builder = new Builder();
            builder.forceCodeForRefreshToken = false;
            DEFAULT_CONFIG = new SignInOptions(builder);
        }

        @Deprecated
        public static final class Builder {
            public Boolean forceCodeForRefreshToken;
            public String accountName;
        }
        public SignInOptions(final Builder builder) {
            // forceCodeForRefreshToken must be set on the Builder, because the Boolean is unboxed
            // here and null throws NullPointerException.
            this.forceCodeForRefreshToken = builder.forceCodeForRefreshToken;
            this.accountName = builder.accountName;
        }
    }

    static {
        final ApiDescriptor.ClientKey g = new ApiDescriptor.ClientKey();
        new AuthClientBuilder();
        final SignInClientBuilder clientBuilder = new SignInClientBuilder();
        final ApiDescriptor<AuthOptions> apiKey = AuthApis.API;
        API = new ApiDescriptor<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API", clientBuilder, g);
    }
}
