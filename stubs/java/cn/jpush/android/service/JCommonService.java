// Stands in for JPush's cn.jpush.android.service.JCommonService (the JPush Android SDK is not
// served here): the SDK's service that the app subclasses; it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
