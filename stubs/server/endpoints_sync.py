"""Stand-in endpoints of the maker's server for the notes' sync (SyncManager, NoteSyncManager): not
the maker's code, written from the app's calls (PrireLiaService.getNoteVersion, getNotesBatch,
updateNote, addNoteItem, updateNoteItem, deleteNoteItem, deleteNote, getFileUrls; NoteIdsQuery,
NoteVersionResponse, NoteIdsRequest, NoteBatchDataResponse, NoteItemsRequest, NoteItemResponse,
NotesHolder, FileListRequest, FileUrlResult).

The user's synced notes are kept on the plain store under /sync/notes/<access token>: a map of note
id to {"version", "deleted", "note"}, where "note" is the note as the app's NoteDataConverter writes
it (snake_case keys, "id", the item lists). A test or the server's own side may put notes there.
- note/version answers the id, version and deletion of each note (of those named, else of all).
- note/batch/get answers the named notes (their version set), the ids it has not as missingIds.
- note/update (multipart, its "data" part: {"note": the note, "noteVersion": the version the app
  holds}) stores the note under a version one higher; a version older than the stored one is a
  version_conflict and changes nothing.
- note/item/add and note/item/update (multipart, "data": {"noteId", "noteVersion", "list": [{"type",
  "data": the item as JSON text}]}) put each item in its note's list of that type by its id;
  note/item/delete (NoteItemsRequest) takes the named items out of the note's lists.
- note/delete (NotesHolder) marks the named notes deleted, a version higher.
- after note/update and note/delete the user's other connected apps are told on the realtime socket
  (endpoints_socket.tell_notes: NOTE_UPDATE, NOTE_DELETE).
- file/urls answers a url for each file id the ask part's upload holds (/prirelia/files/<id>).
"""
import base64, json

import endpoints_handshake as handshake
from endpoints_ask_upload import FILES, form_parts
from endpoints_socket import tell_notes
from server import lock, route, store


def ok(data):
    return 200, {"code": 0, "desc": "", "data": data}


def user_notes(request):
    token = request.headers.get("X-Access-Token") or ""
    return store.setdefault("/sync/notes/" + token, {})


def form_data(request):
    data = form_parts(request).get("data", b"{}")
    key = handshake.KEYS.get(handshake.session_of(request.headers))
    if key and not data.lstrip().startswith(b"{"):
        raw = base64.b64decode(data)
        data = handshake.gcm_ctr(key, raw[:12], raw[12:])
    return json.loads(data or b"{}")


def conflict(entry, version):
    return entry is not None and version is not None and int(version) < int(entry.get("version") or 0)


def item_answer(entry, errors=None):
    return ok({"syncTime": 0, "noteVersion": entry.get("version") if entry else None,
               "errors": errors or [], "fileVersions": {}})


@route("POST", "/prirelia/note/version")
def note_version(request):
    asked = (request.json or {}).get("noteIds")
    with lock:
        notes = user_notes(request)
        ids = list(notes) if asked is None else [i for i in asked if i in notes]
        answer = [{"noteId": i, "version": notes[i].get("version") or 0, "isDeleted": bool(notes[i].get("deleted"))}
                  for i in ids]
    return ok({"list": answer})


@route("POST", "/prirelia/note/batch/get")
def note_batch_get(request):
    asked = (request.json or {}).get("noteIds") or []
    with lock:
        notes = user_notes(request)
        found = [dict(notes[i].get("note") or {}, id=i, version=notes[i].get("version") or 0)
                 for i in asked if i in notes and not notes[i].get("deleted")]
    missing = [i for i in asked if i not in {note["id"] for note in found}]
    return ok({"list": found, "missingIds": missing, "failedIds": []})


@route("POST", "/prirelia/note/update")
def note_update(request):
    body = form_data(request)
    note = body.get("note") or {}
    note_id = note.get("id") or body.get("noteId") or ""
    with lock:
        notes = user_notes(request)
        entry = notes.get(note_id)
        if conflict(entry, body.get("noteVersion")):
            return item_answer(entry, [{"code": "version_conflict"}])
        version = max(int((entry or {}).get("version") or 0), int(body.get("noteVersion") or 0)) + 1
        notes[note_id] = entry = {"version": version, "deleted": False, "note": dict(note, version=version)}
    tell_notes(request, 12, [note_id])
    return item_answer(entry)


@route("POST", "/prirelia/note/item/(?P<change>add|update)")
def note_item_change(request):
    body = form_data(request)
    with lock:
        notes = user_notes(request)
        events = body.get("list") or []
        items = [(event.get("type") or "", json.loads(event.get("data") or "{}")) for event in events]
        note_id = body.get("noteId") or next((item.get("note_id") for _, item in items if item.get("note_id")), "")
        entry = notes.get(note_id)
        if entry is None or conflict(entry, body.get("noteVersion")):
            return item_answer(entry, [{"code": "version_conflict" if entry else "note_not_found"}])
        note = entry["note"]
        for kind, item in items:
            kept = [old for old in note.get(kind) or [] if old.get("id") != item.get("id")]
            note[kind] = kept + [item]
        entry["version"] = note["version"] = int(entry.get("version") or 0) + 1
    return item_answer(entry)


@route("POST", "/prirelia/note/item/delete")
def note_item_delete(request):
    body = request.json or {}
    with lock:
        notes = user_notes(request)
        entry = notes.get(body.get("noteId") or "")
        if entry is None or conflict(entry, body.get("noteVersion")):
            return item_answer(entry, [{"code": "version_conflict" if entry else "note_not_found"}])
        note = entry["note"]
        gone = set(body.get("itemIds") or [])
        for key, value in list(note.items()):
            if isinstance(value, list) and any(isinstance(item, dict) and item.get("id") in gone for item in value):
                note[key] = [item for item in value if not (isinstance(item, dict) and item.get("id") in gone)]
        entry["version"] = note["version"] = int(entry.get("version") or 0) + 1
    return item_answer(entry)


@route("POST", "/prirelia/note/delete")
def note_delete(request):
    asked = (request.json or {}).get("notes") or []
    with lock:
        notes = user_notes(request)
        for ref in asked:
            note_id = ref.get("note_id") or ""
            entry = notes.setdefault(note_id, {"version": 0, "note": {"id": note_id}})
            entry["deleted"] = True
            entry["version"] = max(int(entry.get("version") or 0), int(ref.get("version") or 0)) + 1
    tell_notes(request, 1, [ref.get("note_id") or "" for ref in asked], True)
    return ok({"notes": asked})


@route("POST", "/prirelia/file/urls")
def file_urls(request):
    asked = (request.json or {}).get("fileIds") or []
    host = next((v for k, v in request.headers.items() if k.lower() == "host"), "127.0.0.1")
    with lock:
        held = [i for i in asked if i in FILES]
    return ok({"list": [{"fileId": i, "fileKey": i, "url": "http://%s/prirelia/files/%s" % (host, i)} for i in held]})
