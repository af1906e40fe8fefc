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
