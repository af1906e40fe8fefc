package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AnalyticsService
extends IInterface {
    public void resetAnalyticsData(ObjectWrapper wrapper) throws RemoteException;

    public String getCurrentScreenName(ObjectWrapper wrapper) throws RemoteException;

    public void onDeviceReady(ObjectWrapper wrapper) throws RemoteException;

    public void registerListener(Callback4 callback, ObjectWrapper wrapper) throws RemoteException;

    public void onActivityStopped(ObjectWrapper wrapper) throws RemoteException;

    public void onActivityStarted(ObjectWrapper wrapper) throws RemoteException;

    public List getUserProperties(String first, String second, String third, boolean flag) throws RemoteException;

    public List getConditionalUserProperties(String first, String second, ObjectWrapper wrapper) throws RemoteException;

    public void recordEvent(String first, String second, long timestamp, String third) throws RemoteException;

    public BundleParcelable getAppInstanceId(ObjectWrapper wrapper) throws RemoteException;

    public void setUserId(ObjectWrapper wrapper, UserIdHolder userIdHolder) throws RemoteException;

    public List getUserPropertiesByOrigin(String first, String second, String third) throws RemoteException;

    public void initialize(ObjectWrapper wrapper, IntListParcelable values, ResultService resultService) throws RemoteException;

    public void onActivityDestroyed(ObjectWrapper wrapper) throws RemoteException;

    public void setDefaultParameters(Bundle parameters, ObjectWrapper wrapper) throws RemoteException;

    public void setDefaultEventParameters(DefaultEventParams parameters, ObjectWrapper wrapper) throws RemoteException;

    public List getUserPropertiesForApp(String first, String second, boolean flag, ObjectWrapper wrapper) throws RemoteException;

    public void setSessionTimeout(SessionTimeout timeout, ObjectWrapper wrapper) throws RemoteException;

    public void onAppBackground(ObjectWrapper wrapper) throws RemoteException;

    public void flushAnalytics(ObjectWrapper wrapper) throws RemoteException;

    public byte[] fetchConfig(String name, Callback4 callback) throws RemoteException;

    public void logDiagnosticEvent(ObjectWrapper wrapper, Bundle extras, ItemListCallback callback) throws RemoteException;
}
