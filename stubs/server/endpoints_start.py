"""Stand-in endpoints of the maker's server for the start part: not the maker's code, written from
the app's calls (PushStatusCenterRepository: PrireLiaService.listPushMessages, markSessionRead;
SceneQueryRequest, SessionReadRequest, PushMessageList, AgentSessionReadResponse).

The push messages the server holds for a user are kept on the plain store under the user's access
token, /push/messages/<token> (a list of PushMessage records: messageId, title, body, deeplink,
data, createTime, sessionState), where the server's own side (or a test) puts them; listing answers
those of the asked scene (a message's data "scene"), newest first, at most the asked limit. Marking
a session read answers the state the server keeps for it under /push/sessions/<session_id>.

The app's version check (requestCheckVersion: PrireLiaService.getAppVersion, AppVersionResponse)
answers the release the server offers, kept on the plain store under /app/version (an AppVersion
record: versionName, versionCode, minVersion, title, changelog, downloadUrl, ...), where the
server's own side (or a test) puts it; with none, the answer holds no version.
"""
from server import lock, route, store


def ok(data=None):
    return 200, {"code": 0, "desc": "", "data": data}


@route("POST", "/prirelia/push/messages/list")
def list_push_messages(request):
    body = request.json or {}
    token = request.headers.get("X-Access-Token") or ""
    with lock:
        messages = list(store.get("/push/messages/" + token) or [])
    scene = body.get("scene")
    if scene:
        messages = [m for m in messages if (m.get("data") or {}).get("scene", scene) == scene]
    messages.sort(key=lambda m: m.get("createTime") or 0, reverse=True)
    if body.get("limit"):
        messages = messages[:body["limit"]]
    return ok({"messages": messages})


@route("POST", "/prirelia/agent/sessions/read")
def mark_session_read(request):
    session_id = (request.json or {}).get("session_id") or ""
    with lock:
        state = store.get("/push/sessions/" + session_id)
    return ok({"state": state})


@route("POST", "/prirelia/app/version")
def app_version(request):
    with lock:
        version = store.get("/app/version")
    return ok({"version": version})
