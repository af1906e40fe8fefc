"""Stand-in endpoint of the maker's server for the realtime socket: not the maker's code, written
from the app's calls (WebSocketManager.connect opens APP_URL + prirelia/websocket; its messages are
binary ClientEventMessage frames both ways).

The server's side (or a test) hands the connected apps a message by posting it to
/prirelia/websocket/send: an application/octet-stream body goes out as a binary frame, any other
as a text frame, to every app connected at the time (the answer says to how many). What the apps
send is kept in order: GET /prirelia/websocket/received lists it ({"type": "binary", "data":
base64} or {"type": "text", "data": text}); GET /prirelia/websocket/clients answers how many apps
are connected.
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
