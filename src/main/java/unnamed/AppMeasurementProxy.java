/*
 * Declares analytics operations: logging events with parameter bundles, reading and writing user
 * properties and conditional user properties, setting default event parameters, reading app
 * identifiers and the current screen name and class, and resetting analytics data.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
  void logEvent(String str, String str2, Bundle bundle);

  List getConditionalUserProperties(String str, String str2);

  Map getUserProperties(String str, String str2, boolean z);

  void setConditionalUserProperty(String str, String str2, Bundle bundle);

  void clearConditionalUserProperty(String str);

  int getMaxUserProperties(String str);

  long getTimeNow();

  void setDefaultEventParameters(Bundle bundle);

  String getAppIdOrigin();

  String getGmpAppId();

  String getCurrentScreenName();

  String getCurrentScreenClass();

  void resetAnalyticsData(String str);
}
