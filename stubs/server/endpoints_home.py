"""Stand-in endpoints of the maker's server for the home part: not the maker's code, written from
the app's calls (PushMessageDetailActivity: PrireLiaService.getPushMessageDetail,
PushMessageDetailRequest, PushMessage).

A push message's detail is the message of that id among those the server holds for the user (the
start part's plain store, /push/messages/<token>); an unknown id answers an error code.
"""
from server import lock, route, store


@route("POST", "/prirelia/push/messages/detail")
def push_message_detail(request):
    message_id = (request.json or {}).get("messageId") or ""
    token = request.headers.get("X-Access-Token") or ""
    with lock:
        messages = list(store.get("/push/messages/" + token) or [])
    for message in messages:
        if message.get("messageId") == message_id:
            return 200, {"code": 0, "desc": "", "data": message}
    return 200, {"code": 404, "desc": "no such message", "data": None}
