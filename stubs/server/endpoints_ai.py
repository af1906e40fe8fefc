"""Stand-in of the maker's AI calls for the app's AI helper (AiUtils): not the maker's code, written
from the app's calls (PrireLiaService.requestCompletions, processAudio, getAudioProcessResult,
transcribeAudio, createSentence; ChatCompletionRequest, ChatResponse, NoteSummary, SourceSession,
FileDownloadResult, VoiceResponse).

No model and no speech recognition here. A completion asked for unstreamed ("stream": false; the
stream is endpoints_ask's) answers one choice whose content is a JSON note summary made from the
last user message itself: its first line as the title, its first sentence as the summary, the
whole text as the context, its hashtags as the tags; asked for a topic (the scene "topic"), it
answers the topic's name (that first line) and tags in a fenced JSON object. An audio upload (ai/audio/process, a multipart
form: the recording "file" and its note's fields "data") is kept under its source id; its result
(ai/audio/processResult) and a transcription (ai/transcriptions, ai/sentence) read a recording whose bytes are
UTF-8 text as its own transcript, and answer any other recording with a note of its size.
"""
import base64
import json
import re

import endpoints_handshake as handshake
from endpoints_ask_upload import form_parts
from server import lock, route

SOURCES = {}  # source id -> {"source_type": ..., "text": transcript, "note": the upload's fields}


def ok(data):
    return 200, {"code": 0, "desc": "", "data": data}


def fail(code, desc):
    return 200, {"code": code, "desc": desc, "data": None}


def summary_of(text):
    text = text.strip()
    first_line = text.splitlines()[0] if text else ""
    sentence = re.split(r"(?<=[.!?。！？])\s*", text, maxsplit=1)[0] if text else ""
    return {"title": first_line[:40], "summary": sentence, "context": text,
            "tags": sorted(set(re.findall(r"#(\w+)", text)))}


def completion(ask):
    """The JSON answer of ai/completions (AiUtils.requestCompletions and generateSummary)."""
    said = [m.get("content") or "" for m in ask.get("messages") or [] if m.get("role") == "user"]
    if not said:
        return fail(400, "no user message")
    content = json.dumps(summary_of(said[-1]), ensure_ascii=False)
    if ask.get("bizType") == "topic":  # a topic for a folder of notes: its name, its tags, fenced
        topic = summary_of(said[-1])
        content = "```json\n%s\n```" % json.dumps({"name": topic["title"], "tag": topic["tags"]}, ensure_ascii=False)
    return ok({"costToken": len(said[-1]), "messages": [
        {"index": 0, "message": {"role": "assistant", "content": content}, "finish_reason": "stop"}]})


def transcript(audio):
    try:
        return " ".join(audio.decode("utf-8").split())
    except UnicodeDecodeError:
        return "(recording of %d bytes)" % len(audio)


def form_data(request, parts):
    data = parts.get("data", b"{}")
    try:
        return json.loads(data)
    except ValueError:
        key = handshake.KEYS.get(handshake.session_of(request.headers))
        raw = base64.b64decode(data)
        return json.loads(handshake.gcm_ctr(key, raw[:12], raw[12:]))


@route("POST", "/prirelia/ai/audio/process")
def audio_process(request):
    parts = form_parts(request)
    note = form_data(request, parts)
    if "file" not in parts or not note.get("source_id"):
        return fail(400, "no recording or no source id")
    with lock:
        SOURCES[note["source_id"]] = {"source_type": note.get("source_type"), "note": note,
                                      "text": transcript(parts["file"])}
    return ok({"text": SOURCES[note["source_id"]]["text"]})


@route("POST", "/prirelia/ai/audio/processResult")
def audio_process_result(request):
    ask = request.json if isinstance(request.json, dict) else {}
    with lock:
        source = SOURCES.get(ask.get("sourceId") or "")
    if source is None:
        return fail(400, "no such source")
    return ok({"status": 2, "source_id": ask.get("sourceId"), "source_type": source["source_type"],
               "transcription_result": {"text": source["text"]}, "organize_result": summary_of(source["text"])})


@route("POST", "/prirelia/ai/sentence")  # a recording as text (ApiUtils.runWithRecognition: the template creation's voice input)
@route("POST", "/prirelia/ai/transcriptions")
def transcriptions(request):
    parts = form_parts(request)
    if "file" not in parts:
        return fail(400, "no recording")
    return ok({"text": transcript(parts["file"])})
