"""Stand-in endpoints of the maker's server for the ring part: not the maker's code, written from
the app's calls (PrireLiaService.checkFirmware, RingRepository.checkFirmware / downloadFirmware,
FirmwareRequest, FirmwareInfo, FirmwareValidator).

POST /prirelia/device/firmware/check answers the newest firmware the server holds for a ring's
hardware version (FIRMWARES): an update when the ring runs an older version, else the version it
runs with no update. The image is served over HTTPS (the app takes firmware only from an https
address, with its size and SHA-256): a second listener of this server, on a free port of
127.0.0.1, with the self-signed certificate beside this file (ring_firmware_tls.crt, made for
127.0.0.1 and localhost), which a test trusts.

POST /prirelia/device/status answers a ring's binding (deviceType, sn, bound, owner) and POST
/prirelia/device/bind binds it to the signed-in user (the account of the X-Access-Token that the
settings part's sign-in handed out); a ring bound to another user stays theirs. A card (deviceType
"card", CardBindManager) is bound the same way, and POST /prirelia/device/unbind frees a ring or card
of the signed-in user.
"""
import hashlib
import os
import ssl
import threading
from http.server import ThreadingHTTPServer

from server import Handler, route

HERE = os.path.dirname(os.path.abspath(__file__))


def image(hardware, version, size=8192):
    """A firmware image: its header names the hardware and version, the rest is filler."""
    head = ("RINGFW %s %s\n" % (hardware, version)).encode()
    return head + bytes((i * 31 + 7) & 0xff for i in range(size - len(head)))


# hardware version -> (version name, version code, release notes, release time, image)
FIRMWARES = {
    "r1": ("1.0.1", 10001, "Steadier touch gestures and longer recordings.", "2026-12-01T08:00:00Z",
           image("r1", "1.0.1")),
}


def version_key(name):
    return tuple(int(part) if part.isdigit() else 0 for part in name.strip().split("."))


def start_tls_listener():
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(HERE, "ring_firmware_tls.crt"), os.path.join(HERE, "ring_firmware_tls.key"))
    httpd = ThreadingHTTPServer(("127.0.0.1", 0), Handler)
    httpd.socket = context.wrap_socket(httpd.socket, server_side=True)
    threading.Thread(target=httpd.serve_forever, daemon=True).start()
    return httpd.server_address[1]


TLS_PORT = start_tls_listener()


@route("POST", "/prirelia/device/firmware/check")
def check_firmware(request):
    body = request.json or {}
    hardware = (body.get("hardwareVersion") or "").strip().lower()
    current = (body.get("currentVersionName") or "").strip()
    if body.get("deviceType") != "ring" or not hardware or not current:
        return 200, {"code": 1, "desc": "deviceType, hardwareVersion and currentVersionName are required", "data": None}
    if hardware not in FIRMWARES:
        return 200, {"code": 0, "desc": "", "data": {"updateAvailable": False, "versionName": current}}
    name, code, notes, time, data = FIRMWARES[hardware]
    newer = version_key(name) > version_key(current)
    return 200, {"code": 0, "desc": "", "data": {
        "updateAvailable": newer,
        "direction": "upgrade" if newer else "none",
        "versionName": name,
        "versionCode": code,
        "otaScheme": "NORDIC",
        "fileSize": len(data),
        "downloadUrl": "https://127.0.0.1:%d/ring/firmware/%s-%s.bin" % (TLS_PORT, hardware, name),
        "sha256": hashlib.sha256(data).hexdigest(),
        "releaseNotes": notes,
        "releaseTime": time,
    }}


@route("GET", r"/ring/firmware/(?P<hardware>[^/-]+)-(?P<version>[^/]+)\.bin")
def firmware_file(request):
    entry = FIRMWARES.get(request.params["hardware"])
    if entry is None or entry[0] != request.params["version"]:
        return 404, None
    return 200, entry[4]


BINDINGS = {}   # (device type, serial) -> owner uid
BINDINGS_LOCK = threading.Lock()


def signed_in_uid(request):
    from endpoints_settings import USERS, user_of
    account = user_of(request)
    return USERS[account]["uid"] if account in USERS else None


DEVICE_TYPES = ("ring", "card")


def binding_of(sn, kind="ring"):
    owner = BINDINGS.get((kind, sn))
    return {"deviceType": kind, "sn": sn, "bound": owner is not None, "owner": {"uid": owner} if owner else None}


@route("POST", "/prirelia/device/status")
def device_status(request):
    body = request.json or {}
    sn = (body.get("sn") or "").strip()
    kind = body.get("deviceType")
    if kind not in DEVICE_TYPES or not sn:
        return 200, {"code": 1, "desc": "deviceType and sn are required", "data": None}
    with BINDINGS_LOCK:
        return 200, {"code": 0, "desc": "", "data": binding_of(sn, kind)}


@route("POST", "/prirelia/device/bind")
def device_bind(request):
    body = request.json or {}
    sn = (body.get("sn") or "").strip()
    uid = signed_in_uid(request)
    if uid is None:
        return 200, {"code": 401, "desc": "not signed in", "data": None}
    kind = body.get("deviceType")
    if kind not in DEVICE_TYPES or not sn:
        return 200, {"code": 1, "desc": "deviceType and sn are required", "data": None}
    with BINDINGS_LOCK:
        if BINDINGS.get((kind, sn), uid) != uid:
            return 200, {"code": 2, "desc": "bound to another account", "data": None}
        BINDINGS[(kind, sn)] = uid
        return 200, {"code": 0, "desc": "", "data": binding_of(sn, kind)}


@route("POST", "/prirelia/device/unbind")
def device_unbind(request):
    body = request.json or {}
    sn = (body.get("sn") or "").strip()
    uid = signed_in_uid(request)
    if uid is None:
        return 200, {"code": 401, "desc": "not signed in", "data": None}
    kind = body.get("deviceType")
    if kind not in DEVICE_TYPES or not sn:
        return 200, {"code": 1, "desc": "deviceType and sn are required", "data": None}
    with BINDINGS_LOCK:
        if BINDINGS.get((kind, sn)) != uid:
            return 200, {"code": 2, "desc": "not bound to this account", "data": None}
        del BINDINGS[(kind, sn)]
        return 200, {"code": 0, "desc": "", "data": binding_of(sn, kind)}
