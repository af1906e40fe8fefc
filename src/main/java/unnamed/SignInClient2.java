/*
 * Configures a client for the sign-in service. It supplies the service descriptor, the start
 * action and a minimum services APK version, and wraps the bound binder in a stub. The constructor
 * copies the given sign-in options, or starts from an empty builder. It then adds every scope from
 * the client settings, adjusts the scope set, attaches a freshly generated token and builds the
 * final options object.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient2 extends ServiceClientBase {
   public final GoogleSignInOptions signInOptions;

   @Override
   public final int getMinApkVersion() {
      return 12451000;
   }

   @Override
   public final IInterface createServiceInterface(IBinder service) {
      // A null binder yields null. An in-process stub found under the descriptor is reused, and
      // any other binder gets a new stub wrapper.
      if (service == null) {
         return null;
      } else {
         IInterface local = service.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
         if (local instanceof SignInServiceStub) {
            return (SignInServiceStub)local;
         }

         return new SignInServiceStub(service, "com.google.android.gms.auth.api.signin.internal.ISignInService");
      }
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.auth.api.signin.internal.ISignInService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.auth.api.signin.service.START";
   }

   public SignInClient2(Context context, Looper looper, SyncAccount clientSettings, GoogleSignInOptions options, ConnectionListener callbacks, ConnectionListener connectionFailedListener) {
      super(context, looper, 91, clientSettings, callbacks, connectionFailedListener);
      Set allScopes = clientSettings.allScopes;
      GoogleSignInOptions.a builder;
      // The scope set read from options is copied into a new HashSet, so the scopes added below do
      // not alter the caller's options.
      if (options != null) {
         builder = new GoogleSignInOptions.a();
         builder.a = new HashSet<>();
         builder.h = new HashMap<>();
         builder.a = new HashSet<>(options.b);
         builder.b = options.e;
         builder.c = options.f;
         builder.d = options.d;
         builder.e = options.g;
         builder.f = options.c;
         builder.g = options.h;
         builder.h = GoogleSignInOptions.k(options.i);
         builder.i = options.j;
      } else {
         builder = new GoogleSignInOptions.a();
         builder.a = new HashSet<>();
         builder.h = new HashMap<>();
      }

      // This runs on both branches, so whatever value the copy put in i is replaced with a newly
      // generated token.
      builder.i = RandomTokenGenerator.generateToken();
      if (!allScopes.isEmpty()) {
         // Each settings scope goes into the builder's HashSet, so a scope already present from
         // the options is not duplicated.
         for (Scope scope : (Set<Scope>)allScopes) {
            Scope[] extraScopes = new Scope[0];
            HashSet builderScopes = builder.a;
            builderScopes.add(scope);
            builderScopes.addAll(Arrays.asList(extraScopes));
         }
      }

      HashSet requestedScopes = builder.a;
      // Scope m is removed only when scope n is present. With n absent, m stays in the set.
      if (requestedScopes.contains(GoogleSignInOptions.n)) {
         Scope scopeToDrop = GoogleSignInOptions.m;
         if (requestedScopes.contains(scopeToDrop)) {
            requestedScopes.remove(scopeToDrop);
         }
      }

      // Scope l is added when d is true and either f is null or the set is non-empty. For example,
      // d true, f non-null and an empty set adds nothing.
      if (builder.d && (builder.f == null || !requestedScopes.isEmpty())) {
         requestedScopes.add(GoogleSignInOptions.l);
      }

      // The final scope set is passed as a new ArrayList copy, together with the remaining builder
      // fields.
      this.signInOptions = new GoogleSignInOptions(3, new ArrayList<>(requestedScopes), builder.f, builder.d, builder.b, builder.c, builder.e, builder.g, builder.h, builder.i);
   }
}
