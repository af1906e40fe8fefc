#!/usr/bin/env python3
"""Stand-in for the maker's server: a small local HTTP server that stores what the app sends and
returns it. Not the maker's code; written from the app's calls.

Run: python3 stubs/server/server.py [--port N] [--host 127.0.0.1]
Prints "listening on PORT" as its first line (port 0 picks a free one).

Every path that no part's endpoint file claims is a plain store: PUT or POST with a JSON body
stores it under the path and returns it; GET returns what is stored under the path (404 when
nothing is); DELETE forgets it. Each part of the app adds the endpoints its jobs call in a file of
its own beside this one, endpoints_<part>.py, with the route decorator:

    from server import route, store

    @route("POST", "/v1/notes")
    def add_note(request):           # request: method, path, query (dict), json (body), headers
        ...
        return 200, {"code": 0, "data": ...}

A path may also take WebSocket connections (RFC 6455): `@websocket(pattern)` registers a function
that gets a WebSocket (receive() gives the next text or binary message, None once closed; send(data)
sends str as a text frame, bytes as a binary one) for each client that asks to upgrade there.

A handler may answer a file's bytes (sent as they are) or a stream instead: `return 200, EventStream([("delta", {...}), ...])` sends
text/event-stream, one event per pair.
"""
import base64, glob, hashlib, importlib, json, os, re, struct, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

ROUTES = []
# (decode, encode) pairs an endpoint file adds for the app's payload encoding:
# decode(path, query, headers, body) -> body before routing; encode(request, answer) -> answer.
PAYLOAD_CODECS = []
store = {}
lock = threading.Lock()


def route(method, pattern):
    """Registers a handler for METHOD and a path pattern (a regular expression, matched whole;
    its named groups are handed on in request.params)."""
    def register(handler):
        ROUTES.append((method, re.compile(pattern), handler))
        return handler
    return register


WEBSOCKETS = []


def websocket(pattern):
    """Registers a function for WebSocket clients that upgrade on a path pattern (matched whole);
    it runs on the connection's thread until it returns, then the connection closes."""
    def register(session):
        WEBSOCKETS.append((re.compile(pattern), session))
        return session
    return register


class WebSocket:
    """One client's WebSocket connection after the handshake (RFC 6455 frames, unfragmented sends)."""
    def __init__(self, rfile, wfile, path, headers=None):
        self.rfile, self.wfile, self.path = rfile, wfile, path
        self.headers = headers or {}
        self.send_lock = threading.Lock()
        self.closed = False

    def send(self, data, opcode=None):
        payload = data.encode("utf-8") if isinstance(data, str) else bytes(data)
        opcode = opcode if opcode is not None else (0x1 if isinstance(data, str) else 0x2)
        n = len(payload)
        head = bytes([0x80 | opcode]) + (bytes([n]) if n < 126 else
                                          struct.pack("!BH", 126, n) if n < 65536 else struct.pack("!BQ", 127, n))
        with self.send_lock:
            if self.closed:
                return False
            try:
                self.wfile.write(head + payload)
                self.wfile.flush()
            except OSError:
                self.closed = True
                return False
        return True

    def read_frame(self):
        head = self.rfile.read(2)
        if len(head) < 2:
            return None, None, b""
        fin, opcode, masked, n = head[0] & 0x80, head[0] & 0x0F, head[1] & 0x80, head[1] & 0x7F
        if n == 126:
            n = struct.unpack("!H", self.rfile.read(2))[0]
        elif n == 127:
            n = struct.unpack("!Q", self.rfile.read(8))[0]
        mask = self.rfile.read(4) if masked else b"\0\0\0\0"
        data = bytes(b ^ mask[i % 4] for i, b in enumerate(self.rfile.read(n)))
        return fin, opcode, data

    def receive(self):
        """The next text (str) or binary (bytes) message; answers pings; None once the client closed."""
        kind, parts = None, []
        while not self.closed:
            fin, opcode, data = self.read_frame()
            if opcode is None or opcode == 0x8:
                if opcode == 0x8:
                    self.send(data[:2], 0x8)
                self.closed = True
                return None
            if opcode == 0x9:
                self.send(data, 0xA)
                continue
            if opcode in (0x1, 0x2):
                kind, parts = opcode, []
            if opcode in (0x0, 0x1, 0x2):
                parts.append(data)
                if fin:
                    whole = b"".join(parts)
                    return whole.decode("utf-8", "replace") if kind == 0x1 else whole
        return None


class EventStream:
    """An answer sent as text/event-stream: each (event type, data) pair of events goes out as one
    server-sent event (data that is not a string as JSON; no type line when the type is None),
    then the connection closes."""
    def __init__(self, events):
        self.events = events


class Request:
    def __init__(self, method, path, query, body, headers, params):
        self.method, self.path, self.query, self.headers, self.params = method, path, query, headers, params
        self.body = body
        try:
            self.json = json.loads(body) if body else None
        except ValueError:
            self.json = None


def plain_store(request):
    with lock:
        if request.method in ("PUT", "POST"):
            value = request.json if request.json is not None else request.body.decode("utf-8", "replace")
            store[request.path] = value
            return 200, value
        if request.method == "DELETE":
            return (200, store.pop(request.path)) if request.path in store else (404, None)
        return (200, store[request.path]) if request.path in store else (404, None)


class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        parts = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        query = {k: v[-1] for k, v in parse_qs(parts.query).items()}
        for decode, _ in PAYLOAD_CODECS:
            body = decode(parts.path, query, dict(self.headers), body)
        if (self.headers.get("Upgrade") or "").lower() == "websocket":
            for pattern, session in WEBSOCKETS:
                if pattern.fullmatch(parts.path):
                    accept = base64.b64encode(hashlib.sha1(
                        (self.headers.get("Sec-WebSocket-Key", "") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest())
                    self.protocol_version = "HTTP/1.1"
                    self.send_response(101, "Switching Protocols")
                    self.send_header("Upgrade", "websocket")
                    self.send_header("Connection", "Upgrade")
                    self.send_header("Sec-WebSocket-Accept", accept.decode())
                    self.end_headers()
                    self.wfile.flush()
                    try:
                        session(WebSocket(self.rfile, self.wfile, parts.path, dict(self.headers)))
                    finally:
                        self.close_connection = True
                    return
        handler, params = plain_store, {}
        for method, pattern, candidate in ROUTES:
            match = pattern.fullmatch(parts.path)
            if method == self.command and match:
                handler, params = candidate, match.groupdict()
                break
        request = Request(self.command, parts.path, query, body, dict(self.headers), params)
        status, answer = handler(request)
        for _, encode in PAYLOAD_CODECS:
            answer = encode(request, answer)
        if isinstance(answer, EventStream):
            self.send_response(status)
            self.send_header("Content-Type", "text/event-stream; charset=utf-8")
            self.send_header("Cache-Control", "no-cache")
            self.send_header("Connection", "close")
            self.end_headers()
            for number, (kind, data) in enumerate(answer.events):
                text = data if isinstance(data, str) else json.dumps(data)
                lines = "".join("data: %s\n" % line for line in text.split("\n"))
                kind = "event: %s\n" % kind if kind else ""
                self.wfile.write(("id: %d\n%s%s\n" % (number, kind, lines)).encode("utf-8"))
                self.wfile.flush()
            self.close_connection = True
            return
        raw = isinstance(answer, bytes)  # a file's bytes go out as they are
        data = answer if raw else b"" if answer is None else json.dumps(answer).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/octet-stream" if raw else "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any

    def log_message(self, format, *args):
        sys.stderr.write("server: " + format % args + "\n")


def load_endpoints():
    here = os.path.dirname(os.path.abspath(__file__))
    sys.path.insert(0, here)
    sys.modules.setdefault("server", sys.modules[__name__])
    for path in sorted(glob.glob(os.path.join(here, "endpoints_*.py"))):
        importlib.import_module(os.path.basename(path)[:-3])


def main():
    args = sys.argv[1:]
    port = int(args[args.index("--port") + 1]) if "--port" in args else 0
    host = args[args.index("--host") + 1] if "--host" in args else "127.0.0.1"
    load_endpoints()
    httpd = ThreadingHTTPServer((host, port), Handler)
    print("listening on %d" % httpd.server_address[1], flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
