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
"""
from server import lock, route, store
from endpoints_settings import SIGN_INS, TOKENS, USERS, fail, ok, user_of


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
