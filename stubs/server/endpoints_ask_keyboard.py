"""Stand-in of the maker's sentence polish for the ask part (the voice keyboard's voice input): not
the maker's code, written from the app's calls (VoicePolisher, PrireLiaService.polishSentence and
getPolishStatus, SessionSettingsRequest, SessionBoundRequest, SentencePolishResponse).

No speech recognition here. POST /prirelia/ai/sentence/polish takes a multipart form: the recording
("file") and its request ("data": sessionId, polishLevel, language, encrypted with the session's
payload key). A recording whose bytes are UTF-8 text is read as its own transcript (trimmed, spaces
joined); any other recording is answered with a note of its size in place of a transcript; an
empty one has no speech (an empty text). The polish is complete at once and kept under its session
id, which POST /prirelia/ai/sentence/polish/status answers again.
"""
import base64
import json

import endpoints_handshake as handshake
from endpoints_ask_upload import form_parts
from server import lock, route

POLISHED = {}  # session id -> SentencePolishResponse


def transcript(audio):
    try:
        return " ".join(audio.decode("utf-8").split())
    except UnicodeDecodeError:
        return "(voice input of %d bytes)" % len(audio)


@route("POST", "/prirelia/ai/sentence/polish")
def polish(request):
    parts = form_parts(request)
    key = handshake.KEYS.get(handshake.session_of(request.headers))
    data = parts.get("data", b"{}")
    if key:
        raw = base64.b64decode(data)
        data = handshake.gcm_ctr(key, raw[:12], raw[12:])
    session_id = json.loads(data).get("sessionId") or ""
    if "file" not in parts:
        return 200, {"code": 1, "desc": "no recording", "data": None}
    result = {"sessionId": session_id, "status": "complete", "polishedText": transcript(parts["file"]),
              "duration": 0, "costToken": 0}
    with lock:
        POLISHED[session_id] = result
    return 200, {"code": 0, "desc": "", "data": result}


@route("POST", "/prirelia/ai/sentence/polish/status")
def polish_status(request):
    with lock:
        result = POLISHED.get((request.json or {}).get("sessionId") or "")
    if result is None:
        return 200, {"code": 1, "desc": "no such polish", "data": None}
    return 200, {"code": 0, "desc": "", "data": result}
