"""Stand-in endpoints of the maker's server for the notes part: not the maker's code, written from
the app's calls (adding a scanned note: PrireLiaService.getNoteShareSummary and copyNote;
NoteShareSummaryRequest, NoteShareSummaryResponse, NoteRequest, NoteCopyResponse).

A shared note is kept on the plain store under its share link's token, /note/share/<webToken> (a
note record: title, summary, content, createTime, fileUrls), where the server's own side (or a
test) puts it. The summary answers the shared note's title, summary, time and images, or a
not-found code when no note is shared under the token. Copying adds a copy of the shared note to
the asking user's notes, /notes/<access token> (a list; the copy takes a new id, the asked folder
and tags), and answers success.
"""
import time
import uuid

from server import lock, route, store

NOT_FOUND = 404


def ok(data=None):
    return 200, {"code": 0, "desc": "", "data": data}


def not_found():
    return 200, {"code": NOT_FOUND, "desc": "note not found", "data": None}


def shared_note(body):
    token = (body or {}).get("webToken") or ""
    return store.get("/note/share/" + token) if token else None


@route("POST", "/prirelia/note/shareSummary")
def share_summary(request):
    with lock:
        note = shared_note(request.json)
    if not isinstance(note, dict):
        return not_found()
    return ok({key: note.get(key) for key in ("title", "summary", "createTime", "fileUrls")})


@route("POST", "/prirelia/note/copy")
def copy_note(request):
    body = request.json or {}
    user = request.headers.get("X-Access-Token") or ""
    with lock:
        note = shared_note(body)
        if not isinstance(note, dict):
            return not_found()
        copy = dict(note, id=uuid.uuid4().hex, folderId=body.get("folderId"), tags=body.get("tags") or [],
                    createTime=time.strftime("%Y-%m-%d %H:%M:%S"))
        store.setdefault("/notes/" + user, []).append(copy)
    return ok({"success": True})
