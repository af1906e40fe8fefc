"""Stand-in of the maker's file upload for the ask part (the chat's image and document attachments):
not the maker's code, written from the app's calls (AskAttachment's upload, ApiRequests.buildFilePart,
SignatureInterceptor, FileUploadResponse).

POST /prirelia/app/upload takes a multipart form: the file ("file") and its request ("data": the
upload's kind and id, rid, encrypted with the session's payload key as a body is); the file is kept
and answered with its key and url, where GET /prirelia/files/<rid> returns its bytes.
"""
import base64, json, re, uuid

import endpoints_handshake as handshake
from server import lock, route

FILES = {}  # rid -> bytes


def form_parts(request):
    content_type = next((v for k, v in request.headers.items() if k.lower() == "content-type"), "")
    boundary = re.search(r'boundary="?([^";]+)"?', content_type).group(1).encode()
    parts = {}
    for chunk in request.body.split(b"--" + boundary)[1:-1]:
        head, _, content = chunk[2:].partition(b"\r\n\r\n")
        parts[re.search(rb'name="([^"]*)"', head).group(1).decode()] = content[:-2]
    return parts


@route("POST", "/prirelia/app/upload")
def upload(request):
    parts = form_parts(request)
    key = handshake.KEYS.get(handshake.session_of(request.headers))
    data = parts.get("data", b"{}")
    if key:
        raw = base64.b64decode(data)
        data = handshake.gcm_ctr(key, raw[:12], raw[12:])
    rid = json.loads(data).get("rid") or uuid.uuid4().hex
    with lock:
        FILES[rid] = parts.get("file", b"")
    host = next((v for k, v in request.headers.items() if k.lower() == "host"), "127.0.0.1")
    return 200, {"code": 0, "desc": "", "data": {"fileKey": rid, "url": "http://%s/prirelia/files/%s" % (host, rid)}}


@route("GET", "/prirelia/files/(?P<rid>[^/]+)")
def file_bytes(request):
    with lock:
        content = FILES.get(request.params["rid"])
    return (200, content) if content is not None else (404, None)
