#!/usr/bin/env python3
"""Developer-run, once: applies the mapping tables (tools/names/*.tsv) to a source tree: made-up class names -> real classes,
made-up members called on them -> real members. Usage: apply.py SRC_ROOT [files...]"""
import re, sys, os, glob, collections

MAPS = os.path.dirname(os.path.abspath(__file__))
cls, mem, own = {}, {}, {}
for f in sorted(glob.glob(os.path.join(MAPS, '*.tsv'))):
    for line in open(f):
        if not line.strip() or line.startswith('#'):
            continue
        p = line.rstrip('\n').split('\t')
        kind = p[0].strip()
        try:
            if kind == 'class':
                cls[p[1].strip()] = p[2].strip()
            elif kind == 'member':
                mem.setdefault(p[1].strip(), {})[p[2].strip()] = p[3].strip()
            elif kind == 'own' and re.match(r'^[\w.]+$', p[2].strip()) and p[2].strip() != 'MISSING':
                last = p[2].strip().rsplit('.', 1)[-1]
                if last[:1].isupper() and not last.endswith('Kt') and last[:1].isupper() == p[1].strip().rsplit('.', 1)[-1][:1].isupper():
                    own[p[1].strip()] = p[2].strip()
        except IndexError:
            pass
target = dict(own)
target.update(cls)
target = {k: v.replace('$', '.') for k, v in target.items()}

ID = r'[A-Za-z_][A-Za-z0-9_]*'


def argcount(s, i):
    """s[i] is '('; count top-level args."""
    depth, n, seen = 0, 0, False
    j = i
    while j < len(s):
        c = s[j]
        if c in '([{':
            depth += 1
            if depth > 1:
                seen = True
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                return n + (1 if seen else 0)
        elif c == ',' and depth == 1:
            n += 1
        elif c == '"':
            j += 1
            while j < len(s) and s[j] != '"':
                j += 2 if s[j] == '\\' else 1
            seen = True
        elif not c.isspace() and depth == 1:
            seen = True
        j += 1
    return n


def member_for(madeup, name, s, pos):
    m = mem.get(madeup, {})
    if pos < len(s) and s[pos] == '(':
        key = f'{name}/{argcount(s, pos)}'
        if key in m:
            return m[key]
    return m.get(name)


def rename_members(s, pattern, madeup, replacement_prefix):
    """Rewrite occurrences of `pattern.member` (pattern is a regex for the qualifier)."""
    out, last = [], 0
    for mo in re.finditer(pattern + r'\s*\.\s*(' + ID + r')', s):
        name = mo.group(1)
        real = member_for(madeup, name, s, mo.end())
        if real and not re.match(r'^[A-Za-z_][A-Za-z0-9_]*$', real):
            real = None  # a synthetic or mangled member (-impl, $default) that source can't call: left for a hand edit
        out.append(s[last:mo.start()])
        out.append(replacement_prefix + '.' + (real or name))
        last = mo.end()
    out.append(s[last:])
    return ''.join(out)


def process(path):
    s = open(path, encoding='utf-8').read()
    orig = s
    java = path.endswith('.java')
    semi = ';' if java else ''
    # names declared in this file (classes) and imported simple names
    declared = set(re.findall(r'\b(?:class|interface|object|enum)\s+(' + ID + ')', s))
    imports = re.findall(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', s, re.M)
    used_simple = collections.Counter()
    for imp, alias in imports:
        real = target.get(imp, imp)
        used_simple[alias or real.rsplit('.', 1)[-1]] += 1
    renames = []  # (local simple name, madeup fqn, real fqn)
    lines = s.split('\n')
    seen_imports = set()
    for i, line in enumerate(lines):
        m = re.match(r'^import\s+([\w.]+)(\s+as\s+(\w+))?\s*(;?)\s*$', line)
        if not m:
            continue
        imp, alias = m.group(1), m.group(3)
        if imp not in target:
            continue
        real = target[imp]
        local = alias or imp.rsplit('.', 1)[-1]
        rs = real.rsplit('.', 1)[-1]
        clash = rs != local and (rs in declared or used_simple[rs] > 1)
        if alias:
            lines[i] = f'import {real} as {alias}{semi}'
            renames.append((local, imp, local))
        elif clash:
            lines[i] = f'import {real} as {local}' if not java else ''
            renames.append((local, imp, local if not java else real))
        else:
            new = f'import {real}{semi}'
            lines[i] = '' if new in seen_imports else new
            renames.append((local, imp, rs))
        seen_imports.add(lines[i])
    s = '\n'.join(lines)
    body_start = 0
    last_import = list(re.finditer(r'^import .*$', s, re.M))
    if last_import:
        body_start = last_import[-1].end()
    head, body = s[:body_start], s[body_start:]
    # inline qualified made-up names, longest first
    for madeup in sorted((k for k in target if k in body), key=len, reverse=True):
        real = target[madeup]
        body = rename_members(body, r'(?<![\w.])' + re.escape(madeup) + r'(?![\w])', madeup, real)
        body = re.sub(r'(?<![\w.])' + re.escape(madeup) + r'(?![\w])', real, body)
    for local, madeup, newname in renames:
        # static member access Local.member
        body = rename_members(body, r'(?<![\w.$])' + re.escape(local) + r'(?![\w$])', madeup, newname)
        if newname != local:
            # type positions
            L = re.escape(local)
            pats = [
                r'(?<![\w.$])' + L + r'(?=\s*<)',                      # generic type
                r'(?<![\w.$])' + L + r'(?=\s+' + ID + r'\s*[;=,)(:])',  # declaration
                r'(?<![\w.$])' + L + r'(?=\s*\[\s*\])',                # array
                r'(?<=new\s)' + L + r'(?=\s*[(<\[])',                   # new
                r'(?<=\()' + L + r'(?=\))',                            # cast
                r'(?<=[<,]\s)' + L + r'(?=\s*[>,])', r'(?<=[<,])' + L + r'(?=\s*[>,])',  # type args
                r'(?<=\bextends\s)' + L + r'(?![\w$])', r'(?<=\bimplements\s)' + L + r'(?![\w$])',
                r'(?<=\binstanceof\s)' + L + r'(?![\w$])',
                r'(?<=,\s)' + L + r'(?=\s*[{,])',                       # implements list
                r'(?<=:\s)' + L + r'(?![\w$(])',                        # kotlin type annotation
                r'(?<=:\s)' + L + r'(?=\()',                            # kotlin supertype call
                r'(?<![\w.$])' + L + r'(?=\s*::)',                      # method ref / class literal
                r'(?<![\w.$])' + L + r'(?=\?)',                         # kotlin nullable type
                r'(?<=\bas\s)' + L + r'(?![\w$])', r'(?<=\bis\s)' + L + r'(?![\w$])',
                r'(?<=\bas\?\s)' + L + r'(?![\w$])',
                r'(?<=\bcatch \()' + L + r'(?![\w$])',
            ]
            for p in pats:
                body = re.sub(p, newname, body)
    # instance calls on variables declared with a made-up type (Java: "Type var"; Kotlin: "var: Type")
    for local, madeup, newname in renames:
        if madeup not in mem:
            continue
        T = re.escape(newname)
        vars_ = set(re.findall(r'(?<![\w.$])' + T + r'(?:<[^;(){}]*?>)?\s+(' + ID + r')\s*[;=,)]', body))
        vars_ |= set(re.findall(r'\b(' + ID + r')\s*:\s*' + T + r'\b', body))
        for v in vars_:
            if v in ('return', 'new', 'this', 'class'):
                continue
            body = rename_members(body, r'(?<![\w.$])' + re.escape(v) + r'(?![\w$])', madeup, v)
            body = rename_members(body, r'(?<=this\.)' + re.escape(v) + r'(?![\w$])', madeup, v)
    s = head + body
    s = re.sub(r'\n(\n)(?=\n)', r'\n', s) if False else s
    if s != orig:
        open(path, 'w', encoding='utf-8').write(s)
        return True
    return False


def main():
    root = sys.argv[1]
    files = sys.argv[2:] or [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(('.java', '.kt'))]
    n = sum(process(f) for f in files)
    print(n, 'files changed', file=sys.stderr)


if __name__ == '__main__':
    main()
