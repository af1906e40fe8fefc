/*
 * Request payload carrying client info in the base class and a replaceable list of user calendar
 * events.
 */
package unnamed;

import java.util.List;

public final class SessionRequest extends ApiClientHolder {

  private List<UserCalendarEventInfo> events;

  public SessionRequest(
      ClientInfo clientInfo,
      List<UserCalendarEventInfo> list) {
    super(clientInfo);
    this.events = list;
  }

  public final List<UserCalendarEventInfo> getEvents() {
    return this.events;
  }

  public final void setEvents(List<UserCalendarEventInfo> list) {
    this.events = list;
  }
}
