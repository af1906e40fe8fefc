/*
 * Configures a goh binding to the com.google.android.gms auth service: it names the IAuthService
 * descriptor and the START action, turns the returned IBinder into a vr10, and hands out an empty
 * extras Bundle created once per client.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthServiceClient
  extends goh
{
  public final Bundle extras;
  
  public AuthServiceClient(Context paramContext, Looper paramLooper, d8c paramSettings, tn2 paramOptions, zsz paramCallbacks1, zsz paramCallbacks2)
  {
    super(paramContext, paramLooper, 16, paramSettings, paramCallbacks1, paramCallbacks2);
    if (paramOptions != null) {
      throw null;
    }
    extras = new Bundle();
  }
  
  @Override
  public final boolean a()
  {
    d8c localSettings = y;
    Account localAccount = localSettings.a;
    // Yields true only when the settings hold an account with a non-empty name and the b
    // collection of the settings is non-empty; otherwise false.
    if (!TextUtils.isEmpty(localAccount != null ? localAccount.name : null))
    {
      cv0 localApi = sn2.a;
      if (((nsz)localSettings.d.get(localApi)) != null) {
        throw null;
      }
      if (!localSettings.b.isEmpty()) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int j()
  {
    return 12451000;
  }
  
  @Override
  public final IInterface o(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    // A same-process binder may already provide a vr10, which is reused; any other binder is
    // wrapped in a new vr10.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
    if ((localIInterface instanceof vr10)) {
      return (vr10)localIInterface;
    }
    return new vr10(paramIBinder);
  }
  
  @Override
  public final Bundle r()
  {
    return extras;
  }
  
  @Override
  public final String u()
  {
    return "com.google.android.gms.auth.api.internal.IAuthService";
  }
  
  @Override
  public final String v()
  {
    return "com.google.android.gms.auth.service.START";
  }
  
  @Override
  public final boolean x()
  {
    return true;
  }
}
