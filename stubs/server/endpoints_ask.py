"""Stand-in endpoints of the maker's server for the ask part (the assistant): not the maker's code,
written from the app's calls (PrireLiaService's agent routes, SseChatRequester, ChatQueryRequest,
StreamEventParser, AgentSessionListResponse, AgentSessionItemResponse,
AgentSessionMessageResponse, ScheduledTask).

No model answers here. The chat stream answers a question with a plain reply built from the
request itself (the question, and the notes and topics it names; the attached documents come back
as file cards), sent as the agent's events:
session, title (a new session's first words), the reply in delta pieces, usage, done. A question
without text gets an error event. Each exchange is stored in its session, which the session
routes list, search, rename, pin and delete. Skills are stored as the app sends them; scheduled
tasks are what the app updates (the agent that would make them is not here). The completion
stream (ai/completions, AiUtils) restates the last user message in completion chunks; led by the
server's create_template prompt, it answers the template draft that prompt asks for (JSON of an
emoji, a title and a prompt: the request's first line).
"""
import json
import time
import uuid

import endpoints_ai
from server import EventStream, lock, route, store

SESSIONS = {}   # session id -> {"item": list item, "messages": [message, ...]}
SKILLS = {}     # skill id -> skill
SCHEDULES = {}  # task id -> task
PIECE = 12      # characters of the reply in one delta event


def ok(data=None):
    return 200, {"code": 0, "desc": "", "data": data}


def fail(code, desc):
    return 200, {"code": code, "desc": desc, "data": None}


def now():
    return time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())


def body(request):
    return request.json if isinstance(request.json, dict) else {}


def reply_to(ask):
    """The stand-in answer: what was asked, and what it was asked about."""
    reply = "You asked: %s" % ask["query"].strip()
    about = ["%d note(s)" % len(ask.get("note_ids") or [])] if ask.get("note_ids") else []
    about += ["%d topic(s)" % len(ask.get("topic_ids") or [])] if ask.get("topic_ids") else []
    about += ["%d attachment(s)" % len(ask.get("attachments") or [])] if ask.get("attachments") else []
    return reply + (" (about %s)" % ", ".join(about) if about else "") + "".join(file_cards(ask))


def file_cards(ask):
    """The attached documents (uploaded, with their url) restated as the agent's file cards."""
    for item in ask.get("attachments") or []:
        if item.get("type") != "image" and item.get("id") and item.get("url"):
            yield ("\n:::{actioncard} file\n:v: 1\n:file-id: %s\n:mime-type: %s\n:filename: %s\n:size: %d\n:url: %s\n\n%s\n:::"
                   % (item["id"], item.get("mime_type") or "application/octet-stream",
                      item.get("filename") or item.get("name") or item["id"], item.get("size") or 0, item["url"],
                      item.get("title") or ""))


def message(role, content, message_id, run_id=None):
    return {"id": message_id, "role": role, "type": "text", "content": content, "state": 3,
            "create_time": now(), "run_id": run_id}


@route("POST", "/prirelia/agent/chat/stream")
def chat_stream(request):
    ask = body(request)
    run_id = uuid.uuid4().hex
    if not (ask.get("query") or "").strip():
        return 200, EventStream([("error", {"run_id": run_id, "code": 400, "message": "empty query"})])
    session_id = ask.get("session_id") or uuid.uuid4().hex
    message_id = ask.get("message_id") or uuid.uuid4().hex
    reply_id = uuid.uuid4().hex
    reply = reply_to(ask)
    events = [("session", {"session_id": session_id, "message_id": reply_id})]
    with lock:
        session = SESSIONS.get(session_id)
        if session is None:
            title = " ".join(ask["query"].split()[:6])
            session = SESSIONS[session_id] = {"item": {"id": session_id, "title": title, "create_time": now(),
                                                       "is_pinned": False, "state": 3, "channel": "app"},
                                              "messages": []}
            events.append(("title", {"title": title}))
        session["messages"] += [message("user", ask["query"], message_id),
                                message("assistant", reply, reply_id, run_id)]
        session["item"].update(last_active_time=now(), last_assistant_reply=reply,
                               message_count=len(session["messages"]),
                               chat_count=len(session["messages"]) // 2)
    for start in range(0, len(reply), PIECE):
        events.append(("delta", {"session_id": session_id, "message_id": reply_id,
                                 "text": reply[start:start + PIECE]}))
    events.append(("usage", {"message_id": reply_id, "cost": 0}))
    events.append(("done", {"session_id": session_id, "message_id": reply_id, "run_id": run_id,
                            "reply": reply}))
    return 200, EventStream(events)


@route("POST", "/prirelia/agent/chat/cancel")
def chat_cancel(request):
    # Every stream here is sent whole at once, so nothing is left running to cancel.
    return ok(True)


def session_list(match=lambda item: True):
    with lock:
        items = sorted((s["item"] for s in SESSIONS.values() if match(s["item"])),
                       key=lambda item: item.get("last_active_time") or "", reverse=True)
    return ok({"pinned": [i for i in items if i["is_pinned"]],
               "items": [i for i in items if not i["is_pinned"]], "next_cursor": None, "has_more": False})


@route("POST", "/prirelia/agent/sessions/list")
def sessions_list(request):
    return session_list()


@route("POST", "/prirelia/agent/sessions/search")
def sessions_search(request):
    words = body(request).get("keyword") or body(request).get("query")
    words = words.lower() if isinstance(words, str) else ""  # a number here is a count, no words
    return session_list(lambda item: not words or any(
        words in (item.get(field) or "").lower() for field in ("title", "last_assistant_reply")))


def session_id_of(request):
    ask = body(request)
    return ask.get("session_id") or ask.get("session") or ask.get("id")


@route("POST", "/prirelia/agent/sessions/get")
def sessions_get(request):
    with lock:
        session = SESSIONS.get(session_id_of(request))
        if session is None:
            return fail(404, "no such session")
        return ok({"session": session["item"], "messages": session["messages"],
                   "message_count": len(session["messages"]), "files": [], "active_run": False})


@route("POST", "/prirelia/agent/sessions/delete")
def sessions_delete(request):
    with lock:
        return ok(SESSIONS.pop(session_id_of(request), None) is not None)


@route("POST", "/prirelia/agent/sessions/(?P<change>rename|pin|read)")
def sessions_change(request):
    ask = body(request)
    with lock:
        session = SESSIONS.get(session_id_of(request))
        if session is None:
            return fail(404, "no such session")
        if request.params["change"] == "rename":
            session["item"]["title"] = ask.get("title") or ask.get("name") or session["item"]["title"]
        elif request.params["change"] == "pin":
            session["item"]["is_pinned"] = bool(ask.get("pin", ask.get("is_pinned", ask.get("pinned", True))))
        return ok(session["item"])


def skill_id_of(ask):
    return ask.get("id") or ask.get("skill_id") or ask.get("skillId") or ask.get("dataId") or ask.get("data_id")


@route("POST", "/prirelia/agent/skills/(?P<change>list|get|create|update|delete|enable|disable)")
def skills(request):
    """Skills as AgentSkillResponse, the user's own: the list's scope "enabled" gives the enabled
    ones, "mine" the user's, the others all; keyword filters by name and description."""
    ask, change = body(request), request.params["change"]
    with lock:
        if change == "list":
            keyword, scope = (ask.get("keyword") or "").lower(), ask.get("scope")
            items = [k for k in SKILLS.values()
                     if (scope != "enabled" or k["is_enabled"]) and (scope != "mine" or k["is_owner"])
                     and keyword in (k.get("name", "") + " " + (k.get("description") or "")).lower()]
            return ok({"items": items[:ask.get("limit") or None], "next_cursor": None, "has_more": False})
        if change == "create":
            skill = {k: v for k, v in ask.items() if k not in ("clientInfo", "client_info")}
            skill.update(id=uuid.uuid4().hex, is_enabled=True, is_owner=True, create_time=now(), update_time=now())
            SKILLS[skill["id"]] = skill
            return ok(skill)
        skill = SKILLS.get(skill_id_of(ask))
        if skill is None:
            return fail(404, "no such skill")
        if change == "update":
            skill.update({k: v for k, v in ask.items()
                          if v is not None and k not in ("id", "data_id", "clientInfo", "client_info")},
                         update_time=now())
        elif change == "delete":
            SKILLS.pop(skill["id"])
        elif change in ("enable", "disable"):
            skill["is_enabled"] = change == "enable"
            return ok({"enabled": skill["is_enabled"]})
        return ok(skill)


@route("POST", "/prirelia/agent/schedules/(?P<change>list|detail|update|delete)")
def schedules(request):
    """Tasks as ScheduledTask (status 1 running, 2 paused, 3 completed). The list leaves out paused
    and completed ones unless includeDisabled / includeCompleted ask for them, and filters by
    keyword."""
    ask, change = body(request), request.params["change"]
    with lock:
        if change == "list":
            keyword = (ask.get("keyword") or "").lower()
            tasks = [t for t in SCHEDULES.values()
                     if (t.get("status") == 1 or ask.get("includeDisabled") and t.get("status") == 2
                         or ask.get("includeCompleted") and t.get("status") == 3)
                     and keyword in (t.get("title", "") + " " + t.get("prompt", "")).lower()]
            return ok({"tasks": tasks[:ask.get("limit") or None], "nextCursor": None})
        task_id = ask.get("taskId") or ask.get("task_id") or ask.get("id")
        if change == "update":
            task = SCHEDULES.setdefault(task_id, {"taskId": task_id, "status": 1, "createdAt": now()})
            task.update({k: v for k, v in ask.items() if v is not None and k not in ("clientInfo", "client_info")})
            task["updatedAt"] = now()
            return ok(task)
        if change == "delete":
            return ok({"taskId": task_id, "deleted": SCHEDULES.pop(task_id, None) is not None})
        task = SCHEDULES.get(task_id)
        return ok(task) if task is not None else fail(404, "no such task")


@route("POST", "/prirelia/agent/suggestedQueries")
def suggested_queries(request):
    # Suggestions drawn from the user's own recent questions.
    with lock:
        asked = [m["content"] for s in SESSIONS.values() for m in s["messages"] if m["role"] == "user"]
    return ok({"queries": asked[-3:]})


@route("POST", "/prirelia/agent/scheduleSuggestedQueries")
def schedule_suggested_queries(request):
    # Task suggestions for the scheduled task list, drawn from the user's own recent questions.
    with lock:
        asked = [m["content"] for s in SESSIONS.values() for m in s["messages"] if m["role"] == "user"]
    return ok({"queries": [{"query_id": "q%d" % i, "query": q, "detail": q} for i, q in enumerate(asked[-3:])]})


def drafts_template(ask):
    """Whether the request is led by the server's create_template prompt (its app configuration,
    store "/settings/app-config"), the system message of the template creation's draft."""
    with lock:
        prompts = (store.get("/settings/app-config") or {}).get("prompts") or []
    leads = [p["content"].split("{context}")[0] for p in prompts if p.get("type") == "create_template" and p.get("content")]
    system = [m.get("content") or "" for m in ask.get("messages") or [] if m.get("role") == "system"]
    return any(system and lead and system[0].startswith(lead) for lead in leads)


@route("POST", "/prirelia/ai/completions")
def completions(request):
    """A completion stream (AiUtils): untyped events carrying completion chunks, then "[DONE]". The
    reply restates the last user message, cut into content chunks."""
    ask = body(request)
    if ask.get("stream") is False:
        return endpoints_ai.completion(ask)  # asked for unstreamed, as JSON (AiUtils.requestCompletions)
    said = [m.get("content") or "" for m in ask.get("messages") or [] if m.get("role") == "user"]
    if not said:
        return 200, EventStream([("error", {"code": 400, "message": "no user message"})])
    reply, chunk_id = said[-1].strip(), uuid.uuid4().hex
    if drafts_template(ask):  # the template creation's draft (AiUtils.createTemplate), as its prompt asks: JSON
        first_line = reply.splitlines()[0]
        reply = json.dumps({"emoji": "", "title": first_line[:40], "prompt": first_line}, ensure_ascii=False)

    def chunk(kind, delta=None):
        return {"id": chunk_id, "object": "chat.completion.chunk", "created": int(time.time()),
                "model": ask.get("model") or "", "type": kind,
                "choices": [{"index": 0, "delta": delta}] if delta else []}

    events = [(None, chunk("content", {"role": "assistant", "content": reply[start:start + PIECE]}))
              for start in range(0, len(reply), PIECE)]
    return 200, EventStream(events + [(None, chunk("done")), (None, "[DONE]")])


# The voice keyboard's history sync (KeyboardHistoryStore: HistorySyncService, the settings list).
# Each signed-in user's records (by X-Access-Token) as the app uploaded them, each with a version
# (a count, as text) that every accepted change raises; an edit on an older version or a create of
# an id already there is answered with the server's record (resolved_remote).
HISTORY = {}        # token -> {record id -> record}
USER_SETTINGS = {}  # token -> [setting, ...]
RECORD_FIELDS = ("mode", "content", "assistant_content", "source_id", "platform", "device_id",
                 "device_name", "app_version", "create_at")


def history_of(request):
    return HISTORY.setdefault(request.headers.get("X-Access-Token") or "", {})


@route("POST", "/prirelia/user/setting/list")
def setting_list(request):
    with lock:
        return ok({"settings": USER_SETTINGS.get(request.headers.get("X-Access-Token") or "", [])})


@route("POST", "/prirelia/user/setting/update")
def setting_update(request):
    token = request.headers.get("X-Access-Token") or ""
    with lock:
        kept = {s.get("key"): s for s in USER_SETTINGS.get(token, [])}
        kept.update({s.get("key"): s for s in body(request).get("settings") or []})
        USER_SETTINGS[token] = list(kept.values())
        return ok({"settings": USER_SETTINGS[token]})


@route("POST", "/prirelia/keyboard/history/versions")
def history_versions(request):
    with lock:
        return ok({"versions": [{"id": r["id"], "version": r["version"], "is_deleted": r["is_deleted"]}
                                for r in history_of(request).values()]})


@route("POST", "/prirelia/keyboard/history/records")
def history_records(request):
    ids = body(request).get("ids") or []
    with lock:
        records = history_of(request)
        return ok({"page": 1, "page_count": 1, "records": [records[i] for i in ids if i in records]})


def apply_write(records, write):
    """One uploaded change: (result, the server's record after it)."""
    current = records.get(write.get("id") or "")
    next_version = str(int(current["version"]) + 1) if current else "1"
    if write.get("is_deleted"):
        if current is None:
            return "invalid", None
        current.update(is_deleted=True, content=None, version=next_version, delete_at=int(time.time() * 1000))
        return "deleted", current
    if write.get("base_version") is not None:
        if current is None or current["is_deleted"] or current["version"] != write["base_version"]:
            return ("resolved_remote", current) if current else ("invalid", None)
        current.update(content=write.get("content"), assistant_content=write.get("assistant_content"),
                       version=next_version, update_at=int(time.time() * 1000))
        return "applied", current
    if current is not None:
        return "resolved_remote", current
    if not write.get("id") or not (write.get("content") or "").strip():
        return "invalid", None
    record = {"id": write["id"], "version": "1", "is_deleted": False, "update_at": int(time.time() * 1000),
              "delete_at": None}
    record.update({field: write.get(field) for field in RECORD_FIELDS})
    records[write["id"]] = record
    return "applied", record


@route("POST", "/prirelia/keyboard/history/upload")
def history_upload(request):
    writes = body(request).get("records")
    if not isinstance(writes, list):
        return ok({"status": "INVALID_REQUEST", "results": []})
    with lock:
        records = history_of(request)
        results = [(w.get("id"), apply_write(records, w)) for w in writes]
        return ok({"results": [{"id": i, "result": result, "current": dict(current) if current else None}
                               for i, (result, current) in results]})
