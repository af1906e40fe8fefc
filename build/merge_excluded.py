#!/usr/bin/env python3
"""Git merge driver for build/excluded.txt (see .gitattributes): a file stays excluded only while
both sides keep it, so a file that either side brought into the build stays in; a file that one
side moved to another group (one that stays out for good) stands in that group; groups and lines
that one side added are kept; a group left with no files is dropped.
Set up with: git config merge.excluded.driver "python3 build/merge_excluded.py %O %A %B"
"""
import sys


def parse(text):
    """The file as its preamble, the headers in order, and each path with its group's header."""
    lines = text.split("\n")
    preamble, headers, where, order = [], [], {}, []
    header = None
    for line in lines:
        if line.startswith("## "):
            header = line
            if header not in headers:
                headers.append(header)
        elif header is None:
            preamble.append(line)
        elif line.strip() and not line.startswith("#"):
            where[line] = header
            order.append(line)
    return preamble, headers, where, order


base, ours, theirs = (parse(open(p, encoding="utf-8").read()) for p in sys.argv[1:4])
_, base_headers, base_where, _ = base
preamble, ours_headers, ours_where, ours_order = ours
_, theirs_headers, theirs_where, theirs_order = theirs
headers = list(ours_headers)
for i, h in enumerate(theirs_headers):
    if h not in headers:
        prev = next((theirs_headers[j] for j in range(i - 1, -1, -1) if theirs_headers[j] in headers), None)
        headers.insert(headers.index(prev) + 1 if prev else len(headers), h)
groups = {h: [] for h in headers}
for path in ours_order + [p for p in theirs_order if p not in ours_where]:
    if path in base_where and (path not in ours_where or path not in theirs_where):
        continue  # brought into the build by one side
    gb, go, gt = base_where.get(path), ours_where.get(path), theirs_where.get(path)
    group = go if go is not None and go != gb else gt if gt is not None and gt != gb else go or gt
    if path not in groups[group]:
        groups[group].append(path)
out = list(preamble)
for h in (h for h in headers if groups[h]):
    if out and out[-1] != "":
        out.append("")
    out.append(h)
    out += groups[h]
open(sys.argv[2], "w", encoding="utf-8").write("\n".join(out).rstrip("\n") + "\n")
