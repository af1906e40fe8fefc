"""Stand-in endpoints of the maker's server for the settings part (sign-in, account): not the
maker's code, written from the app's calls (PrireLiaService, LoginManager, LoginBuilder,
TypedIdentifierNode, LoginCodeResponse, LoginResponse, UserProfile).

A code is sent by storing it where a test can read it back (GET /settings/codes/<account> on the
plain store): no SMS or e-mail goes out. Sign-in checks the code, signs the account up on its first
sign-in (isNew) and hands out a token that the app sends back as X-Access-Token. No endpoint
grants a membership: every profile stays unpaid. A third-party account is bound by the token its
sign-in gave; unbind drops a way to sign in, never the account's last.

Payment (createOrder, verifyOrder) stands in for the store and WeChat Pay's server side: an order
is made with the trade data the WeChat SDK is handed, and stays unpaid. Only a test's own call
marks it paid (PUT /settings/paid/<orderId> on the plain store); verifyOrder then lists its product.

The assistant's memories (the memory settings page) are kept per signed-in account as the app
writes them: added, rewritten, deleted one by one or all at once, listed newest first.
"""
import json
import secrets
import time

from server import lock, route, store

USERS = {}    # account -> profile
ORDERS = {}   # orderId -> productId
TOKENS = {}   # token -> account
MEMORIES = {} # account -> [memory, newest first]
SIGN_INS = {} # token -> (the signing-in client's info, when), the account's devices (endpoints_account.py)


def ok(data=None):
    return 200, {"code": 0, "desc": "", "data": data}


def fail(code, desc):
    return 200, {"code": code, "desc": desc, "data": None}


def contact(body):
    """The account a request names: its e-mail, its phone or its typed identifier."""
    body = body or {}
    return body.get("email") or body.get("phone") or body.get("identifier") or ""


def send_code(request):
    account = contact(request.json)
    if not account:
        return fail(1, "no account")
    with lock:
        store["/settings/codes/" + account] = "%04d" % secrets.randbelow(10000)
    # nextInterval: the wait before another code, in milliseconds (the app counts down from it)
    return ok({"success": True, "codeLength": 4, "nextInterval": 60000})


def code_matches(account, code):
    """A code is good once: the right one is used up, a wrong one leaves it to be typed again."""
    with lock:
        if code is None or store.get("/settings/codes/" + account) != code:
            return False
        store.pop("/settings/codes/" + account)
        return True


def user_of(request):
    return TOKENS.get(request.headers.get("X-Access-Token") or "")


@route("POST", "/prirelia/user/loginCode")
def login_code(request):
    return send_code(request)


@route("POST", "/prirelia/user/bindCode")
def bind_code(request):
    return send_code(request)


@route("POST", "/prirelia/user/login")
def login(request):
    body = request.json or {}
    account = contact(body)
    if not account or not code_matches(account, body.get("code")):
        return fail(1, "wrong code")
    now = int(time.time() * 1000)
    with lock:
        is_new = account not in USERS
        if is_new:
            kind = "email" if "@" in account else "phone"
            USERS[account] = {"uid": secrets.token_hex(8), kind: account, "createTime": now,
                              "bindings": [{"type": kind, "identifier": account}],
                              "isSubscribed": False, "membership": 0}
        profile = USERS[account]
        profile["loginTime"] = now
        token = secrets.token_hex(16)
        TOKENS[token] = account
        SIGN_INS[token] = (body.get("client") or {}, now)
    return ok({"token": token, "isNew": is_new, "profile": profile, "loginType": body.get("loginType")})


@route("POST", "/prirelia/user/profile")
def profile(request):
    account = user_of(request)
    return ok({"profile": USERS[account]}) if account in USERS else fail(103, "not signed in")


@route("POST", "/prirelia/user/updateProfile")
def update_profile(request):
    account = user_of(request)
    if account not in USERS:
        return fail(103, "not signed in")
    changes = (request.json or {}).get("profile") or {}
    with lock:
        for key in ("name", "avatar", "email", "language", "region"):
            if changes.get(key) is not None:
                USERS[account][key] = changes[key]
    return ok({"profile": USERS[account]})


@route("POST", "/prirelia/user/bind")
def bind(request):
    account = user_of(request)
    body = request.json or {}
    other = contact(body)
    if account not in USERS:
        return fail(103, "not signed in")
    if body.get("token") and body.get("type"):
        # a third-party account (WeChat, Google, ...): its sign-in token stands for it
        with lock:
            user = USERS[account]
            user["bindings"] = [b for b in user["bindings"] if b["type"] != body["type"]] + \
                [{"type": body["type"], "identifier": body["token"]}]
        return ok({"profile": USERS[account]})
    if not other or not code_matches(other, body.get("code")):
        return fail(1, "wrong code")
    kind = "email" if "@" in other else "phone"
    with lock:
        user = USERS[account]
        user[kind] = other
        user["bindings"] = [b for b in user["bindings"] if b["type"] != kind] + [{"type": kind, "identifier": other}]
    return ok({"profile": USERS[account]})


@route("POST", "/prirelia/user/unbind")
def unbind(request):
    """Drops a way to sign in; the account's last one stays."""
    account = user_of(request)
    kind = (request.json or {}).get("type")
    if account not in USERS:
        return fail(103, "not signed in")
    with lock:
        user = USERS[account]
        if not any(b["type"] == kind for b in user["bindings"]):
            return fail(1, "not bound")
        if len(user["bindings"]) == 1:
            return fail(1, "the account's last way to sign in")
        user["bindings"] = [b for b in user["bindings"] if b["type"] != kind]
        user.pop(kind, None)
    return ok({"profile": USERS[account]})


@route("POST", "/prirelia/user/logout")
def logout(request):
    with lock:
        TOKENS.pop(request.headers.get("X-Access-Token") or "", None)
    return ok()


@route("POST", "/prirelia/user/delAccount")
def delete_account(request):
    account = user_of(request)
    if account not in USERS:
        return fail(103, "not signed in")
    with lock:
        USERS.pop(account)
        for token in [t for t, a in TOKENS.items() if a == account]:
            TOKENS.pop(token)
    return ok()


@route("POST", "/prirelia/pay/createOrder")
def create_order(request):
    body = request.json or {}
    product = body.get("productId") or body.get("plCode")
    if not product:
        return fail(1, "no product")
    order = secrets.token_hex(8)
    with lock:
        ORDERS[order] = product
        store.setdefault("/settings/orders", []).append(product)
    trade = None
    if str(body.get("payType", "")).lower().startswith("wechat"):
        trade = json.dumps({"type": 1, "appId": "stand-in", "mchId": "stand-in", "prepayId": order,
                            "packageValue": "Sign=WXPay", "nonce": secrets.token_hex(8),
                            "timestamp": int(time.time()), "sign": secrets.token_hex(16)})
    return ok({"orderId": order, "tradeInfo": trade})


@route("POST", "/prirelia/pay/verifyOrder")
def verify_order(request):
    order = (request.json or {}).get("receiptData") or ""
    with lock:
        paid = order in ORDERS and ("/settings/paid/" + order) in store
        product = ORDERS.get(order)
    return ok({"status": 1 if paid else 0, "token": 0, "productIds": [product] if paid else []})


@route("POST", "/prirelia/user/feedback")
def feedback(request):
    content = (request.json or {}).get("content") or ""
    if not content.strip():
        return fail(1, "empty feedback")
    with lock:
        store.setdefault("/settings/feedback", []).append({"account": user_of(request), "content": content})
    return ok()


@route("POST", "/prirelia/app/config")
def app_config(request):
    """The app's configuration (products, remote settings) as the server side or a test put it
    on the plain store (PUT /settings/app-config); none before."""
    with lock:
        return ok(store.get("/settings/app-config") or {})


def memories_of(request):
    """The signed-in account's memories, or None when no one is signed in."""
    account = user_of(request)
    return MEMORIES.setdefault(account, []) if account in USERS else None


@route("POST", "/prirelia/agent/memory/list")
def memory_list(request):
    with lock:
        memories = memories_of(request)
        return fail(103, "not signed in") if memories is None else ok(list(memories))


@route("POST", "/prirelia/agent/memory/user")
def memory_add(request):
    content = ((request.json or {}).get("content") or "").strip()
    with lock:
        memories = memories_of(request)
        if memories is None:
            return fail(103, "not signed in")
        if not content:
            return fail(1, "empty memory")
        now = time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())
        memory = {"id": secrets.token_hex(8), "user_id": user_of(request), "version": 1, "kind": "user",
                  "content": content, "source": "user", "create_time": now, "update_time": now}
        memories.insert(0, memory)
        return ok(memory)


@route("POST", "/prirelia/agent/memory/update")
def memory_update(request):
    body = request.json or {}
    with lock:
        memories = memories_of(request)
        if memories is None:
            return fail(103, "not signed in")
        memory = next((m for m in memories if m["id"] == body.get("memory_id")), None)
        if memory is None or not (body.get("content") or "").strip():
            return fail(1, "no such memory" if memory is None else "empty memory")
        memory.update(content=body["content"].strip(), version=memory["version"] + 1,
                      update_time=time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime()))
        return ok(memory)


@route("POST", "/prirelia/agent/memory/delete")
def memory_delete(request):
    with lock:
        memories = memories_of(request)
        if memories is None:
            return fail(103, "not signed in")
        kept = [m for m in memories if m["id"] != (request.json or {}).get("sessionId")]
        deleted = len(kept) < len(memories)
        memories[:] = kept
        return ok({"id": (request.json or {}).get("sessionId"), "deleted": deleted})


@route("POST", "/prirelia/agent/memory/deleteAll")
def memory_delete_all(request):
    with lock:
        memories = memories_of(request)
        if memories is None:
            return fail(103, "not signed in")
        count = len(memories)
        memories.clear()
        return ok({"deleted": count})


# The user's MCP access key (the MCP settings page): none until the user resets one; a reset
# replaces it. The key is the server's own random text, kept per signed-in account.
MCP_KEYS = {}  # account -> key record


def mcp_account(request):
    return user_of(request) or TOKENS.get((request.json or {}).get("token") or "")


@route("POST", "/prirelia/mcp/access-key/get")
def mcp_access_key_get(request):
    account = mcp_account(request)
    if not account:
        return fail(103, "not signed in")
    with lock:
        return ok(MCP_KEYS.get(account))


@route("POST", "/prirelia/mcp/access-key/reset")
def mcp_access_key_reset(request):
    account = mcp_account(request)
    if not account:
        return fail(103, "not signed in")
    now = time.strftime("%Y-%m-%d %H:%M:%S")
    with lock:
        old = MCP_KEYS.get(account) or {}
        MCP_KEYS[account] = {"id": old.get("id", len(MCP_KEYS) + 1), "name": "MCP", "accessKey": "pk_" + secrets.token_hex(16),
                             "resource": "", "createTime": now, "lastUsedTime": None, "expireTime": None}
        return ok(MCP_KEYS[account])


# The user's custom MCP connectors (the custom MCP form and detail): kept per signed-in account as
# the app sends them, each endpoint in the normalized form the app compares with (https, lower-case
# host, no default port, no trailing slash). The stand-in reaches no MCP server: connecting marks a
# connector connected, disconnecting marks it not connected.
CONNECTORS = {}  # account -> {connectorId: connector}
CONNECTOR_IDS = [0]


def normalized_endpoint(url):
    from urllib.parse import urlsplit
    parts = urlsplit((url or "").strip())
    if parts.scheme.lower() != "https" or not parts.hostname:
        return None
    host = parts.hostname.lower() + ("" if parts.port in (None, 443) else ":%d" % parts.port)
    path = parts.path.rstrip("/")
    return "https://" + host + path + ("?" + parts.query if parts.query else "")


def connectors_of(request):
    account = mcp_account(request)
    return None if not account else CONNECTORS.setdefault(account, {})


def connector_of(request):
    connectors = connectors_of(request)
    if connectors is None:
        return None, fail(103, "not signed in")
    connector = connectors.get(int((request.json or {}).get("connectorId") or 0))
    return connector, (None if connector else fail(1, "no such connector"))


@route("POST", "/prirelia/mcp/custom-connector/create")
def custom_connector_create(request):
    body = request.json or {}
    endpoint = normalized_endpoint(body.get("url"))
    if not endpoint or not (body.get("name") or "").strip():
        return fail(1, "name and https url needed")
    now = time.strftime("%Y-%m-%d %H:%M:%S")
    with lock:
        connectors = connectors_of(request)
        if connectors is None:
            return fail(103, "not signed in")
        CONNECTOR_IDS[0] += 1
        connectors[CONNECTOR_IDS[0]] = {"connectorId": CONNECTOR_IDS[0], "name": body["name"].strip(), "endpoint": endpoint,
                                        "connectionStatus": 0, "enabled": True, "hasAccessToken": bool(body.get("bearerToken")),
                                        "tools": [], "createTime": now, "updateTime": now}
        return ok({"connectorId": CONNECTOR_IDS[0]})


@route("POST", "/prirelia/mcp/custom-connector/list")
def custom_connector_list(request):
    with lock:
        connectors = connectors_of(request)
        if connectors is None:
            return fail(103, "not signed in")
        return ok(sorted(connectors.values(), key=lambda c: c["connectorId"]))


@route("POST", "/prirelia/mcp/custom-connector/update")
def custom_connector_update(request):
    body = request.json or {}
    with lock:
        connector, refused = connector_of(request)
        if refused:
            return refused
        if body.get("endpoint") is not None:
            endpoint = normalized_endpoint(body["endpoint"])
            if not endpoint:
                return fail(1, "https url needed")
            connector["endpoint"] = endpoint
        if body.get("name") is not None:
            connector["name"] = body["name"].strip()
        if body.get("enabled") is not None:
            connector["enabled"] = bool(body["enabled"])
        if body.get("accessToken") is not None:
            connector["hasAccessToken"] = bool(body["accessToken"])
        connector["updateTime"] = time.strftime("%Y-%m-%d %H:%M:%S")
        return ok({"connectorId": connector["connectorId"]})


@route("POST", "/prirelia/mcp/custom-connector/delete")
def custom_connector_delete(request):
    with lock:
        connector, refused = connector_of(request)
        if refused:
            return refused
        connectors_of(request).pop(connector["connectorId"])
        return ok({"connectorId": connector["connectorId"]})


@route("POST", "/prirelia/mcp/custom-connector/connect")
def custom_connector_connect(request):
    with lock:
        connector, refused = connector_of(request)
        if refused:
            return refused
        connector["connectionStatus"] = 1
        return ok({"authorizationRequired": False})


@route("POST", "/prirelia/mcp/custom-connector/disconnect")
def custom_connector_disconnect(request):
    with lock:
        connector, refused = connector_of(request)
        if refused:
            return refused
        connector["connectionStatus"] = 0
        return ok({"connectorId": connector["connectorId"]})


# The apps (plugins) an account has connected (the connected apps list): kept per signed-in account
# as their connection views; the stand-in holds no catalogue of plugins, so an account lists only the
# apps it has connected. setEnabled turns one of them on or off.
APPS = {}  # account -> {provider: connection view}


@route("POST", "/prirelia/mcp/connector/list")
def connector_list(request):
    account = mcp_account(request)
    if not account:
        return fail(103, "not signed in")
    with lock:
        return ok({"connections": list(APPS.get(account, {}).values())})


@route("POST", "/prirelia/mcp/connector/setEnabled")
def connector_set_enabled(request):
    account = mcp_account(request)
    if not account:
        return fail(103, "not signed in")
    body = request.json or {}
    with lock:
        app = APPS.get(account, {}).get(body.get("provider") or "")
        if app is None or not app.get("connected"):
            return fail(1, "no such connected app")
        app["enabled"] = 1 if body.get("enabled") else 0
        return ok({"provider": app["provider"]})


# The assistant's messaging channels (a channel's detail page, SettingsChannelDetailActivity): a
# connect starts a bind session for one channel; its link is served here, and opening it (what the
# channel's app does once the user scans the code or follows the link) binds the channel to the
# session's account. The list answers each bound channel by name; the status answers a session's.
BINDS = {}     # account -> {channel: binding}
SESSIONS = {}  # session key -> {"account", "channel", "status", "expires_at"}


@route("POST", "/prirelia/agent/bind/list")
def agent_bind_list(request):
    account = user_of(request) or TOKENS.get((request.json or {}).get("agentId") or "")
    if not account:
        return fail(103, "not signed in")
    with lock:
        return ok({"bindings": BINDS.get(account, {})})


@route("POST", "/prirelia/agent/bind/start")
def agent_bind_start(request):
    account = user_of(request)
    channel = (request.json or {}).get("channel") or ""
    if not account:
        return fail(103, "not signed in")
    if not channel:
        return fail(1, "no channel")
    key = secrets.token_hex(8)
    expires = time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(time.time() + 300))
    with lock:
        SESSIONS[key] = {"account": account, "channel": channel, "status": "pending", "expires_at": expires}
    link = "http://%s/prirelia/agent/bind/open/%s" % (request.headers.get("Host") or "localhost", key)
    return ok({"channel": channel, "session_key": key, "link": link, "expires_at": expires, "status": "pending", "qrcode_url": None})


@route("POST", "/prirelia/agent/bind/status")
def agent_bind_status(request):
    key = (request.json or {}).get("session_key") or ""
    with lock:
        session = SESSIONS.get(key)
        if not session or session["account"] != user_of(request):
            return fail(1, "no such session")
        return ok({"channel": session["channel"], "session_key": key, "status": session["status"], "expires_at": session["expires_at"]})


@route("GET", "/prirelia/agent/bind/open/(?P<key>[0-9a-f]+)")
def agent_bind_open(request):
    with lock:
        session = SESSIONS.get(request.params["key"])
        if not session or session["status"] != "pending":
            return 404, None
        session["status"] = "bound"
        BINDS.setdefault(session["account"], {})[session["channel"]] = {
            "bound": True, "external_user_id": "user-" + request.params["key"], "external_chat_id": "chat-" + request.params["key"]}
        return ok({"channel": session["channel"], "status": "bound"})
