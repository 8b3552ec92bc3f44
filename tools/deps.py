#!/usr/bin/env python3
"""Developer-run: resolves the libraries in tools/deps.txt (group:artifact:version a line) from Maven Central,
following Gradle module metadata (or the POM where there is none), and writes the pinned flat list into pom.xml
between the deps markers. Maven itself can't follow these libraries' metadata."""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET, functools, os

REPO = 'https://repo.maven.apache.org/maven2/'
SKIP = {'org.robolectric:android-all'}


def key(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)], v


def newer(a, b):
    ka, kb = key(a)[0], key(b)[0]
    for x, y in zip(ka, kb):
        if x != y:
            if isinstance(x, int) and isinstance(y, int):
                return x > y
            return str(x) > str(y)
    return len(ka) > len(kb)


@functools.lru_cache(None)
def fetch(path):
    try:
        with urllib.request.urlopen(REPO + path, timeout=60) as r:
            return r.read()
    except Exception:
        return None


def gpath(g, a):
    return g.replace('.', '/') + '/' + a + '/'


@functools.lru_cache(None)
def served(g, a):
    data = fetch(gpath(g, a) + 'maven-metadata.xml')
    return [v.decode() for v in re.findall(rb'<version>([^<]+)</version>', data or b'')]


def stable(v):
    return not re.search(r'(?i)alpha|beta|rc|dev|-M\d|snapshot|eap', v)


def pick(g, a, v):
    vs = served(g, a) or []
    if v in vs or not vs:
        return v
    order = functools.cmp_to_key(lambda x, y: 1 if newer(x, y) else -1)
    cands = [x for x in vs if (stable(x) or not stable(v)) and newer(x, v)]
    return min(cands, key=order) if cands else max(vs, key=order)


def clean(v):
    if not v:
        return v
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1).strip() if m else v


def module_info(g, a, v):
    data = fetch(gpath(g, a) + f'{v}/{a}-{v}.module')
    if not data:
        return None
    mod = json.loads(data)
    best = None
    for var in mod.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.usage') != 'java-runtime' or at.get('org.gradle.category', 'library') != 'library':
            continue
        if 'docstype' in ' '.join(at) or var['name'].lower().find('sources') >= 0:
            continue
        plat = at.get('org.jetbrains.kotlin.platform.type', 'jvm')
        rank = {'androidJvm': 0, 'jvm': 1}.get(plat)
        if rank is None:
            continue
        if 'release' in var['name'].lower() or 'debug' not in var['name'].lower():
            if best is None or rank < best[0]:
                best = (rank, var)
    if not best:
        return ('none', [])
    var = best[1]
    if 'available-at' in var:
        t = var['available-at']
        return ('none', [(t['group'], t['module'], t['version'])])
    deps = []
    for d in var.get('dependencies', []):
        if d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'):
            continue
        ver = d.get('version', {})
        vv = clean(ver.get('strictly') or ver.get('requires') or ver.get('prefers'))
        if vv:
            deps.append((d['group'], d['module'], vv))
    files = [f['name'] for f in var.get('files', [])]
    typ = 'aar' if any(f.endswith('.aar') for f in files) else ('jar' if files else 'none')
    return (typ, deps)


NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_tree(g, a, v):
    data = fetch(gpath(g, a) + f'{v}/{a}-{v}.pom')
    if not data:
        return None
    return ET.fromstring(data)


def txt(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None


def pom_info(g, a, v):
    chain, props, managed = [], {}, {}
    cur = (g, a, v)
    while cur:
        t = pom_tree(*cur)
        if t is None:
            break
        chain.append((cur, t))
        p = t.find(NS + 'parent')
        cur = (txt(p, 'groupId'), txt(p, 'artifactId'), txt(p, 'version')) if p is not None else None
    if not chain:
        return ('jar', [])
    for (cg, ca, cv), t in reversed(chain):
        props.update({'project.version': cv, 'pom.version': cv, 'version': cv, 'project.groupId': cg, 'project.parent.version': cv})
        pr = t.find(NS + 'properties')
        if pr is not None:
            for e in pr:
                props[e.tag.replace(NS, '')] = (e.text or '').strip()
    props['project.version'] = v
    props['project.groupId'] = g

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s
    for _, t in reversed(chain):
        dm = t.find(NS + 'dependencyManagement')
        if dm is not None:
            for d in dm.iter(NS + 'dependency'):
                managed[(sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')))] = sub(txt(d, 'version'))
    root = chain[0][1]
    typ = txt(root, 'packaging') or 'jar'
    typ = 'aar' if typ == 'aar' else ('none' if typ == 'pom' else 'jar')
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        if (txt(d, 'scope') or 'compile') not in ('compile', 'runtime') or txt(d, 'optional') == 'true':
            continue
        dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
        dv = clean(sub(txt(d, 'version'))) or managed.get((dg, da))
        if dv and '$' not in dv:
            deps.append((dg, da, clean(dv)))
    return (typ, deps)


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    roots = []
    for line in open(os.path.join(here, 'deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            roots.append(tuple(line.split(':')))
    resolved, types, queue = {}, {}, list(roots)
    while queue:
        g, a, v = queue.pop(0)
        if f'{g}:{a}' in SKIP:
            continue
        if not served(g, a):
            print(f'{g}:{a} is not served: left out', file=sys.stderr)
            continue
        v = pick(g, a, v)
        ga = f'{g}:{a}'
        if ga in resolved and not newer(v, resolved[ga]):
            continue
        resolved[ga] = v
        info = module_info(g, a, v) or pom_info(g, a, v)
        types[ga] = info[0]
        queue.extend(info[1])
        print(ga, v, info[0], file=sys.stderr)
    out = []
    for ga in sorted(resolved):
        if types[ga] == 'none':
            continue
        g, a = ga.split(':')
        t = '<type>aar</type>' if types[ga] == 'aar' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{resolved[ga]}</version>{t}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = os.path.join(here, '..', 'pom.xml')
    s = open(pom).read()
    s = re.sub(r'(<!-- deps:begin -->\n).*?(\s*<!-- deps:end -->)', lambda m: m.group(1) + '\n'.join(out) + m.group(2), s, flags=re.S)
    open(pom, 'w').write(s)
    print(len(out), 'dependencies written', file=sys.stderr)


if __name__ == '__main__':
    main()
