"""Stand-in of the maker's server for the app's secure handshake and payload encoding: not the
maker's code, written from the app's calls (ApiClientHolder2.ensurePayloadKey, ApiRequestTask,
SignatureInterceptor, ApiRequests.encryptRequestBody / decryptPayload, GcmCipher).

POST /prirelia/app/handshake takes the client's EC P-256 public key (clientKey, X.509 in Base64),
makes a key pair of its own for the session (the session id is the first field of X-Client-ID,
Base64 of "sessionId;deviceId") and answers its public key (serverKey); both sides take SHA-256 of
the ECDH secret as the session's payload key. A signed call's body is then Base64(12-byte IV +
AES-CTR as GCM counts it, from block 2, no tag), decrypted here before routing; an answer's data
(code 0) goes back encrypted the same way. Only Python's standard library: P-256 and AES are
written out below.
"""
import base64, hashlib, json, secrets

from server import PAYLOAD_CODECS, lock, route

KEYS = {}  # session id -> payload key

# P-256 (secp256r1)
P = 0xffffffff00000001000000000000000000000000ffffffffffffffffffffffff
A = P - 3
N = 0xffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551
B = 0x5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b
G = (0x6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296,
     0x4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5)
SPKI_PREFIX = bytes.fromhex("3059301306072a8648ce3d020106082a8648ce3d030107034200")


def point_add(p, q):
    if p is None:
        return q
    if q is None:
        return p
    if p[0] == q[0] and (p[1] + q[1]) % P == 0:
        return None
    if p == q:
        slope = (3 * p[0] * p[0] + A) * pow(2 * p[1], -1, P) % P
    else:
        slope = (q[1] - p[1]) * pow(q[0] - p[0], -1, P) % P
    x = (slope * slope - p[0] - q[0]) % P
    return x, (slope * (p[0] - x) - p[1]) % P


def multiply(k, point):
    result = None
    while k:
        if k & 1:
            result = point_add(result, point)
        point = point_add(point, point)
        k >>= 1
    return result


def encode_public(point):
    return base64.b64encode(SPKI_PREFIX + b"\x04" + point[0].to_bytes(32, "big") + point[1].to_bytes(32, "big")).decode()


def decode_public(text):
    raw = base64.b64decode(text)[-65:]
    point = int.from_bytes(raw[1:33], "big"), int.from_bytes(raw[33:], "big")
    if raw[0] != 4 or (point[1] ** 2 - point[0] ** 3 - A * point[0] - B) % P:
        raise ValueError("not a P-256 point")
    return point


# AES (FIPS-197), encryption direction only: counter mode needs no other
SBOX = []


def _sbox():
    inverse = [0] * 256
    for x in range(1, 256):
        for y in range(1, 256):
            if _gmul(x, y) == 1:
                inverse[x] = y
                break
    for x in range(256):
        b = inverse[x]
        s = b
        for shift in range(1, 5):
            s ^= ((b << shift) | (b >> (8 - shift))) & 0xff
        SBOX.append(s ^ 0x63)


def _gmul(a, b):
    result = 0
    while b:
        if b & 1:
            result ^= a
        a = ((a << 1) ^ 0x1b) & 0xff if a & 0x80 else a << 1
        b >>= 1
    return result


_sbox()


def expand_key(key):
    nk, rounds = len(key) // 4, len(key) // 4 + 6
    words = [list(key[i:i + 4]) for i in range(0, len(key), 4)]
    rcon = 1
    for i in range(nk, 4 * (rounds + 1)):
        word = list(words[i - 1])
        if i % nk == 0:
            word = [SBOX[b] for b in word[1:] + word[:1]]
            word[0] ^= rcon
            rcon = _gmul(rcon, 2)
        elif nk > 6 and i % nk == 4:
            word = [SBOX[b] for b in word]
        words.append([a ^ b for a, b in zip(words[i - nk], word)])
    return [sum(words[r * 4:r * 4 + 4], []) for r in range(rounds + 1)]


def encrypt_block(round_keys, block):
    state = [b ^ k for b, k in zip(block, round_keys[0])]
    for number, round_key in enumerate(round_keys[1:], 1):
        state = [SBOX[b] for b in state]
        state = [state[(i + 4 * (i % 4)) % 16] for i in range(16)]  # shift rows (column-major)
        if number < len(round_keys) - 1:
            mixed = []
            for c in range(4):
                a = state[4 * c:4 * c + 4]
                mixed += [_gmul(a[0], 2) ^ _gmul(a[1], 3) ^ a[2] ^ a[3],
                          a[0] ^ _gmul(a[1], 2) ^ _gmul(a[2], 3) ^ a[3],
                          a[0] ^ a[1] ^ _gmul(a[2], 2) ^ _gmul(a[3], 3),
                          _gmul(a[0], 3) ^ a[1] ^ a[2] ^ _gmul(a[3], 2)]
            state = mixed
        state = [b ^ k for b, k in zip(state, round_key)]
    return bytes(state)


def gcm_ctr(key, iv, data):
    """GcmCipher: the 12-byte IV then a 32-bit block counter from 2; the same both ways."""
    round_keys, out = expand_key(key), bytearray()
    for index in range(0, len(data), 16):
        stream = encrypt_block(round_keys, iv + (2 + index // 16).to_bytes(4, "big"))
        out += bytes(a ^ b for a, b in zip(data[index:index + 16], stream))
    return bytes(out)


def session_of(headers):
    value = next((v for k, v in headers.items() if k.lower() == "x-client-id"), "")
    try:
        return base64.b64decode(value).decode("utf-8").split(";")[0]
    except ValueError:
        return ""


@route("POST", "/prirelia/app/handshake")
def handshake(request):
    try:
        client = decode_public((request.json or {}).get("clientKey") or "")
    except ValueError:
        return 200, {"code": 1, "desc": "bad client key", "data": None}
    secret = secrets.randbelow(N - 1) + 1
    shared = multiply(secret, client)[0].to_bytes(32, "big")
    with lock:
        KEYS[session_of(request.headers)] = hashlib.sha256(shared).digest()
    return 200, {"code": 0, "desc": "", "data": json.dumps({"serverKey": encode_public(multiply(secret, G))})}


def decode(path, query, headers, body):
    key = KEYS.get(session_of(headers))
    content_type = next((v for k, v in headers.items() if k.lower() == "content-type"), "")
    if not key or not body or "sign" not in query or content_type.startswith("multipart/"):
        return body
    try:
        raw = base64.b64decode(body, validate=True)
    except ValueError:
        return body
    return gcm_ctr(key, raw[:12], raw[12:]) if len(raw) >= 12 else body


def encode(request, answer):
    key = KEYS.get(session_of(request.headers))
    if not key or request.path == "/prirelia/app/handshake" or not isinstance(answer, dict) \
            or answer.get("code") != 0 or answer.get("data") is None:
        return answer
    iv = secrets.token_bytes(12)
    data = gcm_ctr(key, iv, json.dumps(answer["data"]).encode("utf-8"))
    return dict(answer, data=base64.b64encode(iv + data).decode())


PAYLOAD_CODECS.append((decode, encode))
