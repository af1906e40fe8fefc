"""Stand-in endpoint of the maker's server for the realtime socket: not the maker's code, written
from the app's calls (WebSocketManager.connect opens APP_URL + prirelia/websocket; its messages are
binary ClientEventMessage frames both ways).

The server's side (or a test) hands the connected apps a message by posting it to
/prirelia/websocket/send: an application/octet-stream body goes out as a binary frame, any other
as a text frame, to every app connected at the time (the answer says to how many). What the apps
send is kept in order: GET /prirelia/websocket/received lists it ({"type": "binary", "data":
base64} or {"type": "text", "data": text}); GET /prirelia/websocket/clients answers how many apps
are connected.

The server tells a user's other connected apps of the notes it deleted or changed (note/delete,
note/update, endpoints_sync.py) with tell_notes: a ClientEventMessage of the kind NOTE_DELETE (1) or
NOTE_UPDATE (12, the app's TodoUpdateType) whose data is a NotesMessage listing each note (note_id =
1, delete_locally = 2: set for a delete); the app that made the change (its X-Client-ID) is not told.
"""
import base64

from server import lock, route, websocket

clients = []
received = []


@websocket("/prirelia/websocket")
def realtime_socket(socket):
    with lock:
        clients.append(socket)
    try:
        while True:
            message = socket.receive()
            if message is None:
                break
            with lock:
                received.append({"type": "text", "data": message} if isinstance(message, str)
                                else {"type": "binary", "data": base64.b64encode(message).decode()})
    finally:
        with lock:
            clients.remove(socket)


def proto_field(number, value):
    """One protobuf field: an int as a varint, bytes or str length-delimited."""
    def varint(n):
        out = b""
        while True:
            out += bytes([(n & 0x7F) | (0x80 if n > 0x7F else 0)])
            n >>= 7
            if not n:
                return out
    if isinstance(value, int):
        return varint(number << 3) + varint(value)
    value = value.encode() if isinstance(value, str) else value
    return varint(number << 3 | 2) + varint(len(value)) + value


def tell_notes(request, kind, note_ids, delete_locally=False):
    notes = b"".join(proto_field(1, proto_field(1, i) + (proto_field(2, 1) if delete_locally else b""))
                     for i in note_ids)
    message = proto_field(1, kind) + proto_field(6, notes)
    token, sender = request.headers.get("X-Access-Token"), request.headers.get("X-Client-ID")
    with lock:
        targets = [s for s in clients if s.headers.get("X-Access-Token") == token
                   and s.headers.get("X-Client-ID") != sender]
    for socket in targets:
        socket.send(message)


@route("POST", "/prirelia/websocket/send")
def send_to_clients(request):
    binary = (request.headers.get("Content-Type") or "").startswith("application/octet-stream")
    data = request.body if binary else request.body.decode("utf-8", "replace")
    with lock:
        targets = list(clients)
    sent = sum(1 for socket in targets if socket.send(data))
    return 200, {"sent": sent}


@route("GET", "/prirelia/websocket/received")
def list_received(request):
    with lock:
        return 200, list(received)


@route("GET", "/prirelia/websocket/clients")
def count_clients(request):
    with lock:
        return 200, {"connected": len(clients)}
