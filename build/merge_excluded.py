#!/usr/bin/env python3
"""Git merge driver for build/excluded.txt (see .gitattributes): a file stays excluded only while
both sides keep it, so a file that either side brought into the build stays in; lines that one
side added (a group of files that stay out for good) are kept after the line they follow there.
Set up with: git config merge.excluded.driver "python3 build/merge_excluded.py %O %A %B"
"""
import sys

base, ours, theirs = (open(p, encoding="utf-8").read().split("\n") for p in sys.argv[1:4])
base_set, ours_set, theirs_set = set(base), set(ours), set(theirs)
# lines the other side removed go; header and blank lines are kept
result = [l for l in ours if not (l in base_set and l not in theirs_set and l.strip() and not l.startswith("#"))]
present = set(result)
for i, line in enumerate(theirs):
    if line in base_set or line in present or not line.strip():
        continue
    prev = next((theirs[j] for j in range(i - 1, -1, -1) if theirs[j] in present), None)
    at = result.index(prev) + 1 if prev is not None else len(result)
    result.insert(at, line)
    present.add(line)
open(sys.argv[2], "w", encoding="utf-8").write("\n".join(result))
