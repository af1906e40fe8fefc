"""Stand-in endpoints of the maker's server for the todo part (the calendar accounts): not the
maker's code, written from the app's calls (PrireLiaService's calendar/account/list and update,
CalendarAccountListResponse, CalendarAccountInfo, ExternalCalendarInfo, CalendarProviderState).

An account is connected through the provider's sign-in (OAuth), which no stand-in runs: a test
puts the accounts a user has connected in the plain store, under /todo/calendar-accounts/<token>
(the X-Access-Token the app sends), as the list's JSON. The list answers them; an update stores
whether a provider's calendars show and which of them are chosen.
"""
from server import lock, route, store


def key(request):
    return "/todo/calendar-accounts/" + (request.headers.get("X-Access-Token") or "")


@route("POST", "/prirelia/calendar/account/list")
def list_accounts(request):
    with lock:
        accounts = store.get(key(request)) or []
    return 200, {"code": 0, "desc": "", "data": {"accounts": accounts}}


@route("POST", "/prirelia/calendar/account/update")
def update_account(request):
    body = request.json or {}
    with lock:
        accounts = store.get(key(request)) or []
        account = next((a for a in accounts if a.get("provider") == body.get("provider")), None)
        if account is None:
            return 200, {"code": 1, "desc": "no such account", "data": None}
        chosen = set(body.get("selectedCalendars") or [])
        account["showEnabled"] = bool(body.get("enabled"))
        for calendar in account.get("calendars") or []:
            calendar["selected"] = calendar.get("id") in chosen
    return 200, {"code": 0, "desc": "", "data": None}


# The app's own calendar events (PrireLiaService's event/update, list, detail and delete;
# UserCalendarEventInfo, EventListHolder, EventsRequest, EventLogRequest, EventListResponse,
# CalendarEventUpdateResponse). Each user's events are kept under /todo/events/<token> by id.
# An update stores a new event at version 0; a stored one takes the version the app sends, which
# must be the stored one plus one (else code 12013, the event changed). An edit of one occurrence
# of a repeating event (editScope "single") is stored as an exception event of its series, which
# lists it in its excludedOccurrences; "following" ends the series the day before and starts a new
# one. The list between two dates gives each event's occurrences in it (a repeating event's by its
# FREQ and UNTIL, each keyed by its day); without dates it gives every stored event.
import datetime, json, time, uuid


def events_key(request):
    return "/todo/events/" + (request.headers.get("X-Access-Token") or "")


def ok(data):
    return 200, {"code": 0, "desc": "", "data": data}


def first_day(event):
    if event.get("allDay"):
        return datetime.date.fromisoformat(event["startDate"])
    return datetime.datetime.fromtimestamp(event["start"] / 1000).date()


def rule_parts(rule):
    return dict(p.split("=", 1) for p in (rule or "").split(";") if "=" in p)


def occurrences(event, start, end):
    """(day, copy) of each occurrence of [event] from [start] to [end], days inclusive."""
    day0 = first_day(event)
    parts = rule_parts(event.get("recurrenceRule"))
    until = parts.get("UNTIL", "")
    until = datetime.date(int(until[:4]), int(until[4:6]), int(until[6:8])) if len(until) >= 8 else None
    step = {"DAILY": 1, "WEEKLY": 7}.get(parts.get("FREQ"))
    months = {"MONTHLY": 1, "YEARLY": 12}.get(parts.get("FREQ"))
    excluded = json.loads(event.get("excludedOccurrences") or "{}")
    out, n = [], 0
    while True:
        if step:
            day = day0 + datetime.timedelta(days=step * n)
        elif months:
            total = day0.month - 1 + months * n
            try:
                day = day0.replace(year=day0.year + total // 12, month=total % 12 + 1)
            except ValueError:
                n += 1
                continue
        else:
            day = day0 if n == 0 else None
        if day is None or day > end or (until and day > until):
            return out
        if day >= start and day.isoformat() not in excluded:
            shift = (day - day0).days
            copy = dict(event, occurrenceKey=day.isoformat())
            if event.get("allDay"):
                copy["startDate"] = day.isoformat()
                copy["endDate"] = (datetime.date.fromisoformat(event["endDate"]) + datetime.timedelta(days=shift)).isoformat()
            else:
                copy["start"] = event["start"] + shift * 86400000
                copy["end"] = event["end"] + shift * 86400000
            out.append(copy)
        n += 1


@route("POST", "/prirelia/event/list")
def list_events(request):
    body = request.json or {}
    with lock:
        events = list((store.get(events_key(request)) or {}).values())
    if not body.get("startDate"):
        return ok({"list": events})
    start = datetime.date.fromisoformat(body["startDate"])
    end = datetime.date.fromisoformat(body.get("endDate") or body["startDate"])
    found = []
    for event in events:
        if event.get("isDeleted"):
            continue
        if event.get("seriesEventId"):
            day = first_day(event)
            if start <= day <= end:
                found.append(dict(event, occurrenceKey=event.get("originalOccurrenceKey")))
            continue
        found.extend(occurrences(event, start, end))
    return ok({"list": found})


@route("POST", "/prirelia/event/detail")
def event_detail(request):
    ids = (request.json or {}).get("eventIds") or []
    with lock:
        events = store.get(events_key(request)) or {}
        return ok({"list": [events[i] for i in ids if i in events]})


FIELDS = ("title", "location", "allDay", "startDate", "endDate", "start", "end", "timezone", "remark",
          "reminderMinutes", "recurrenceRule", "reminderValue", "reminderUnit", "showInDailyCalendar", "sourceType")


@route("POST", "/prirelia/event/update")
def update_events(request):
    now = int(time.time() * 1000)
    with lock:
        events = store.setdefault(events_key(request), {})
        for sent in (request.json or {}).get("list") or []:
            stored = events.get(sent.get("eventId"))
            fields = {k: sent.get(k) for k in FIELDS}
            if stored is None:
                events[sent["eventId"]] = dict(fields, eventId=sent["eventId"], version=0, isDeleted=False,
                                               createTime=now, updateTime=now)
                continue
            if sent.get("version") != stored.get("version", 0) + 1:
                return 200, {"code": 12013, "desc": "Calendar event changed", "data": None}
            scope, key = sent.get("editScope"), sent.get("occurrenceKey")
            stored.update(version=sent["version"], updateTime=now)
            if scope == "single":
                new_id = uuid.uuid4().hex
                events[new_id] = dict(fields, eventId=new_id, version=0, isDeleted=False, createTime=now,
                                      updateTime=now, recurrenceRule=None, seriesEventId=stored["eventId"],
                                      originalOccurrenceKey=key)
                excluded = json.loads(stored.get("excludedOccurrences") or "{}")
                excluded[key] = new_id
                stored["excludedOccurrences"] = json.dumps(excluded)
            elif scope == "following":
                day = datetime.date.fromisoformat(key)
                if day <= first_day(stored):
                    stored["isDeleted"] = True
                else:
                    parts = [p for p in (stored.get("recurrenceRule") or "").split(";") if not p.startswith("UNTIL=")]
                    stored["recurrenceRule"] = ";".join(parts + ["UNTIL=" + (day - datetime.timedelta(days=1)).strftime("%Y%m%d")])
                new_id = uuid.uuid4().hex
                events[new_id] = dict(fields, eventId=new_id, version=sent["version"], isDeleted=False,
                                      createTime=now, updateTime=now)
            else:
                stored.update(fields)
    return ok({"syncTime": now})


@route("POST", "/prirelia/event/delete")
def delete_events(request):
    now = int(time.time() * 1000)
    with lock:
        events = store.get(events_key(request)) or {}
        for sent in (request.json or {}).get("list") or []:
            if sent.get("eventId") in events:
                events[sent["eventId"]].update(isDeleted=True, deleteTime=now, updateTime=now)
    return ok({"syncTime": now})
