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


# Sharing a note as a link (PrireLiaService.shareNote and stopNoteShare; NoteShareRequest,
# NoteShareResponse, NoteStopShareRequest). A note shared once keeps its token: sharing it again
# answers the same link. The link is this server's /note/share?id=<token> (the form that a scanned
# share link takes), and the shared note (the asking user's stored note of that id, else the text
# the app sent) is kept under /note/share/<token>, where the summary and copy above find it.
# Stopping forgets the note's token and its shared copy.
def share_key(note_id):
    return "/note/shared/" + (note_id or "")


@route("POST", "/prirelia/note/share")
def share_note(request):
    body = request.json or {}
    note_id = body.get("noteId") or body.get("sourceId")
    if not note_id:
        return 200, {"code": 400, "desc": "no note", "data": None}
    user = request.headers.get("X-Access-Token") or ""
    with lock:
        token = store.get(share_key(note_id))
        if not token:
            token = uuid.uuid4().hex
            store[share_key(note_id)] = token
            kept = [n for n in store.get("/notes/" + user, []) if isinstance(n, dict) and n.get("id") == note_id]
            note = dict(kept[0]) if kept else {"content": body.get("noteContext") or ""}
            note.setdefault("createTime", time.strftime("%Y-%m-%d %H:%M:%S"))
            store["/note/share/" + token] = note
    link = "http://%s/note/share?id=%s" % (request.headers.get("Host") or "127.0.0.1", token)
    return ok({"accessToken": token, "shareUrl": link})


@route("POST", "/prirelia/note/stopShare")
def stop_share(request):
    body = request.json or {}
    with lock:
        token = store.pop(share_key(body.get("noteId")), None)
        if token:
            store.pop("/note/share/" + token, None)
    return ok(None)


# The user's own prompts, the templates of the template library (PrireLiaService.updatePrompt and
# deletePrompt; PromptsRequest, PromptsResponse): kept per user under /prompts/<access token>. An
# update puts each prompt in place of the one with its id (or adds it); a delete takes the prompts
# of those ids away; both answer the user's prompts as now kept.
def prompts_key(request):
    return "/prompts/" + (request.headers.get("X-Access-Token") or "")


@route("POST", "/prirelia/user/prompt/update")
def update_prompts(request):
    sent = [p for p in (request.json or {}).get("prompts") or [] if isinstance(p, dict)]
    with lock:
        kept = store.setdefault(prompts_key(request), [])
        for prompt in sent:
            same = [i for i, p in enumerate(kept) if p.get("id") == prompt.get("id")]
            if same:
                kept[same[0]] = prompt
            else:
                kept.append(prompt)
        return ok({"prompts": list(kept)})


@route("POST", "/prirelia/user/prompt/delete")
def delete_prompts(request):
    ids = {p.get("id") for p in (request.json or {}).get("prompts") or [] if isinstance(p, dict)}
    with lock:
        kept = [p for p in store.get(prompts_key(request), []) if p.get("id") not in ids]
        store[prompts_key(request)] = kept
        return ok({"prompts": kept})
