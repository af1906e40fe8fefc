"""Stand-in endpoints of the maker's server for the account page's devices (not the maker's code,
written from the app's calls: PrireLiaService.listUserDevices / disconnectDevice, OnlineDevice,
DeviceDisconnectRequest).

A device is a client that signed in to the account (its client info as the sign-in sent it) and
whose token still holds: the list gives each one once, by its deviceId, with its latest sign-in.
Disconnecting a device ends every session of the account on it (its tokens stop working).

Redeem codes (PrireLiaService.exchangeCode, CodeExchangeRequest, ExchangeResponse): the server knows
only the codes a test's own call sets (PUT /account/codes/<code> with {"tokens": N} on the plain
store); a code is good once and adds its points to the signed-in account's tokens. A code grants
points only, never a membership: the answer's isSubscribed is the account's own, unchanged.

Connected apps (a connected app's detail: PrireLiaService.getConnectorDetail, connectConnector,
disconnectConnector, saveConnectorCredentials, setToolPermission; AgentPluginConnectionView): the
server offers only the apps a test's own call sets (PUT /account/apps/<provider> on the plain store
with the app's description: name, description, connectType "oauth" or "credential",
credentialFields, tools, and for an "oauth" app its authorization page authUrl). Each account's
connection to each app is kept here. The stand-in reaches no app: credentials with every required
field filled connect a "credential" app; an "oauth"
app's connect answers its authorization page, where no stand-in signs in; disconnecting forgets
the connection and its credentials; each tool's switch ("all": every tool) is kept per account.
A connected app joins the account's list (endpoints_settings.py's APPS, which the connected apps
list shows and switches on or off); disconnecting takes it off.
"""
from server import lock, route, store
from endpoints_settings import APPS, SIGN_INS, TOKENS, USERS, fail, ok, user_of


def devices_of(account):
    devices = {}
    for token, (client, when) in SIGN_INS.items():
        if TOKENS.get(token) != account:
            continue
        device_id = client.get("deviceId") or ""
        if device_id not in devices or devices[device_id]["loginTime"] < when:
            devices[device_id] = {"type": client.get("platform") or client.get("os"), "deviceId": device_id,
                                  "device": client.get("model") or client.get("device") or device_id,
                                  "loginTime": when}
    return list(devices.values())


@route("POST", "/prirelia/user/device/list")
def device_list(request):
    account = user_of(request)
    if account not in USERS:
        return fail(103, "not signed in")
    with lock:
        return ok({"devices": devices_of(account)})


@route("POST", "/prirelia/user/device/disconnect")
def device_disconnect(request):
    account = user_of(request)
    device_id = (request.json or {}).get("deviceId")
    if account not in USERS:
        return fail(103, "not signed in")
    with lock:
        tokens = [t for t, (client, _) in SIGN_INS.items()
                  if TOKENS.get(t) == account and client.get("deviceId") == device_id]
        if not device_id or not tokens:
            return fail(1, "no such device")
        for token in tokens:
            TOKENS.pop(token)
            SIGN_INS.pop(token)
    return ok()


@route("POST", "/prirelia/user/exchange")
def exchange(request):
    account = user_of(request)
    code = ((request.json or {}).get("code") or "").strip()
    if account not in USERS:
        return fail(103, "not signed in")
    with lock:
        grant = store.pop("/account/codes/" + code, None) if code else None
        profile = USERS[account]
        tokens = int((grant or {}).get("tokens") or 0)
        if grant is not None:
            for field in ("totalToken", "leftToken"):
                profile[field] = (profile.get(field) or 0) + tokens
    return ok({"code": code, "success": grant is not None, "tokens": tokens,
               "isSubscribed": bool(profile.get("isSubscribed"))})


APP_CONNECTIONS = {}  # (account, provider) -> {"connected", "externalAccount", "tools": {code: enabled}}


def app_request(request):
    """The signed-in account, the app the request names and the account's connection to it."""
    body = request.json or {}
    account = user_of(request) or TOKENS.get(body.get("token") or "")
    provider = body.get("pluginId") or body.get("provider") or ""
    app = store.get("/account/apps/" + provider) if provider else None
    if account not in USERS:
        return None, None, None, fail(103, "not signed in")
    if not isinstance(app, dict):
        return None, None, None, fail(1, "no such app")
    state = APP_CONNECTIONS.setdefault((account, provider), {"connected": False, "externalAccount": None, "tools": {}, "account": account})
    return provider, app, state, None


def listed(provider, app, state):
    """Puts a connected app on its account's list (keeping its switch), takes a disconnected one off."""
    apps = APPS.setdefault(state["account"], {})
    if state["connected"]:
        apps[provider] = dict(app_view(provider, app, state), enabled=(apps.get(provider) or {}).get("enabled", 1))
    else:
        apps.pop(provider, None)


def app_view(provider, app, state):
    tools = [dict(tool, enabled=state["tools"].get(tool.get("code"), bool(tool.get("enabled"))))
             for tool in app.get("tools") or []]
    return {"provider": provider, "name": app.get("name") or provider, "description": app.get("description") or "",
            "summary": app.get("summary"), "icon": app.get("icon") or "", "connectType": app.get("connectType") or "oauth",
            "connected": state["connected"], "status": 1 if state["connected"] else 0,
            "enabled": (APPS.get(state["account"], {}).get(provider) or {}).get("enabled", 1),
            "externalAccount": state["externalAccount"], "credentialFields": app.get("credentialFields") or [],
            "credentialForm": app.get("credentialForm"), "tools": tools}


@route("POST", "/prirelia/mcp/connector/detail")
def connector_detail(request):
    with lock:
        provider, app, state, refused = app_request(request)
        return refused or ok(app_view(provider, app, state))


@route("POST", "/prirelia/mcp/connector/connect")
def connector_connect(request):
    with lock:
        provider, app, state, refused = app_request(request)
        if refused:
            return refused
        if (app.get("connectType") or "oauth") != "oauth" or not app.get("authUrl"):
            return fail(2, "this app connects with credentials")
        return ok({"authUrl": app["authUrl"]})


@route("POST", "/prirelia/mcp/connector/saveCredentials")
def connector_save_credentials(request):
    credentials = (request.json or {}).get("credentials") or {}
    with lock:
        provider, app, state, refused = app_request(request)
        if refused:
            return refused
        fields = app.get("credentialFields") or []
        if any(field.get("required") and not str(credentials.get(field.get("code")) or "").strip() for field in fields):
            return fail(1, "a required field is empty")
        state["connected"] = True
        listed(provider, app, state)
        return ok()


@route("POST", "/prirelia/mcp/connector/disconnect")
def connector_disconnect(request):
    with lock:
        provider, app, state, refused = app_request(request)
        if refused:
            return refused
        state.update(connected=False, externalAccount=None)
        listed(provider, app, state)
        return ok()


@route("POST", "/prirelia/mcp/connector/setToolPermission")
def connector_tool_permission(request):
    body = request.json or {}
    with lock:
        provider, app, state, refused = app_request(request)
        if refused:
            return refused
        codes = [tool.get("code") for tool in app.get("tools") or []]
        if body.get("code") != "all" and body.get("code") not in codes:
            return fail(1, "no such tool")
        for code in codes if body.get("code") == "all" else [body.get("code")]:
            state["tools"][code] = bool(body.get("enabled"))
        return ok()
