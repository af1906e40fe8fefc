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

A handler may answer a file's bytes (sent as they are) or a stream instead: `return 200, EventStream([("delta", {...}), ...])` sends
text/event-stream, one event per pair.
"""
import glob, importlib, json, os, re, sys, threading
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
