"""Stand-in endpoints of the maker's server for the QR scan's device code check (not the maker's code,
written from the app's call: ApiUtils.runWithContextString, PrireLiaService.scanCode with CodeBlock,
answered as CodeStatusResponse).

A device code is the code another device shows for the account to scan; the server knows only the
codes a test's own call sets (PUT /user/deviceCodes/<code> on the plain store, any JSON object).
A scan of a known code answers status 1 (waiting for this account) and keeps who scanned it and
when on the code's record; a code the server never issued answers status 0 (expired). The sign-in
screen's Confirm (PrireLiaService.requestAuthCode, the same CodeBlock) marks a known code
authorized by the confirming account; an unknown one fails.
"""
import time

from server import lock, route, store
from endpoints_settings import fail, ok, user_of


def device_code_of(request):
    """The record of the code the request names, if a test set it (call under the lock)."""
    code = ((request.json or {}).get("code") or "").strip()
    device_code = store.get("/user/deviceCodes/" + code) if code else None
    return device_code if isinstance(device_code, dict) else None


@route("POST", "/prirelia/user/scanCode")
def scan_code(request):
    with lock:
        device_code = device_code_of(request)
        if device_code is None:
            return ok({"status": 0})
        device_code["scannedBy"] = user_of(request)
        device_code["scannedAt"] = int(time.time() * 1000)
    return ok({"status": 1})


@route("POST", "/prirelia/user/authCode")
def auth_code(request):
    """The sign-in screen's Confirm: a known code is authorized for the confirming account."""
    with lock:
        device_code = device_code_of(request)
        if device_code is None:
            return fail(1, "code expired")
        device_code["authorized"] = True
        device_code["authorizedBy"] = user_of(request)
    return ok()
