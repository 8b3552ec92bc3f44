#!/usr/bin/env python3
"""Build step (Maven's generate-sources): assembles the sources to compile (src/main/java and stubs/, less the files on
left-out.txt; with the argument 'true' less only its lasting entries and the compiler-crash list), unpacks each AAR's
classes onto the class path, runs Debian's aapt over the app's resources and the AARs', and writes the R classes and
Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'cz.pelvalin.fortuna.ro'
# Other packages whose R the code imports: generated from the same resources.
ALIAS_PACKAGES = ['cz.pelvalin.fortuna', 'melnotro.resources', 'fortuna.resources', 'fortuna.feature.live', 'melnotro.ui',
                  'melnotro.icons', 'melnotro.illustrations', 'melnotro.livecarousel', 'melnotro.creditslip',
                  'melnotro.jalvedorHistoryResources', 'com.exponea.sdk']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def sources(whole):
    left = set()
    for lo in (os.path.join(ROOT, 'left-out.txt'),) + ((os.path.join(T, 'crashes.txt'),) if whole else ()):
        if os.path.exists(lo):
            for line in open(lo):
                p = line.split('#')[0].strip()
                # the whole-tree compile keeps out only the lasting entries (second copies, library copies)
                if p and not (whole and lo.endswith('left-out.txt') and line.split('#', 1)[-1].strip() == 'does not compile yet'):
                    left.add(p)
    out = os.path.join(T, 'build-src')
    shutil.rmtree(out, ignore_errors=True)
    for base in ('src/main/java', 'stubs'):
        for dirpath, _, files in os.walk(os.path.join(ROOT, base)):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, ROOT)
                if rel in left:
                    continue
                dst = os.path.join(out, base.replace('/', '_'), os.path.relpath(src, os.path.join(ROOT, base)))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


LIB_MANIFESTS = []
ANDROID = '{http://schemas.android.com/apk/res/android}'


def merged_manifest():
    """The app's manifest with the libraries' application entries (providers, services, receivers, meta-data) added,
    as Android's manifest merger adds them: one entry a name, the meta-data of same-named entries joined."""
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    own = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')).read()
    taken = set(re.findall(r'android:name="([^"]+)"', own))
    entries = {}
    for text in LIB_MANIFESTS:
        if '<application' not in text:
            continue
        app = ET.fromstring(text.replace('${applicationId}', APP_PACKAGE)).find('application')
        for e in list(app if app is not None else []):
            name = e.get(ANDROID + 'name')
            if e.tag not in ('provider', 'service', 'receiver', 'meta-data') or not name or name in taken:
                continue
            for k in [k for k in e.attrib if k.startswith('{http://schemas.android.com/tools}')]:
                del e.attrib[k]
            if (e.tag, name) not in entries:
                entries[(e.tag, name)] = e
            else:
                have = {m.get(ANDROID + 'name') for m in entries[(e.tag, name)]}
                entries[(e.tag, name)].extend(m for m in e if m.get(ANDROID + 'name') not in have)
    added = ''.join('        ' + re.sub(r' xmlns:\w+="[^"]+"', '', ET.tostring(e, encoding='unicode').strip()) + '\n'
                    for e in entries.values())
    path = os.path.join(T, 'AndroidManifest.xml')
    open(path, 'w').write(own.replace('</application>', added + '    </application>', 1))
    return path


def unpack_aars():
    classes = os.path.join(T, 'classes')
    res_root = os.path.join(T, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    libs = []
    library_classes = set()
    LIB_MANIFESTS.clear()
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(res_root, name)
        stamp = os.path.join(dest, '.stamp')
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace') if 'AndroidManifest.xml' in names else ''
            pkg = re.search(r'package="([^"]+)"', manifest)
            pkg = pkg.group(1) if pkg else None
            LIB_MANIFESTS.append(manifest)
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                listed = []
                for n in names:
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        jar = os.path.join(dest, os.path.basename(n))
                        with open(jar, 'wb') as fh:
                            fh.write(z.read(n))
                        with zipfile.ZipFile(jar) as j:
                            for e in j.namelist():
                                if e.endswith('.class') and not e.startswith('META-INF/versions/'):
                                    j.extract(e, classes)
                                    listed.append(e)
                                elif e.startswith('META-INF/') and e.endswith(('.kotlin_module', '.version')):
                                    j.extract(e, classes)
                    elif n == 'R.txt':
                        z.extract(n, dest)
                    elif n.startswith('res/') and not n.endswith('/'):
                        folder = n.split('/')[1]
                        if re.search(r'-v3\d', folder):
                            continue
                        data = z.read(n)
                        if n.endswith('.xml'):
                            text = data.decode('utf-8')
                            if folder.startswith('values'):
                                text = rewrite_values(text)
                            text = re.sub(r'"@id/', '"@+id/', text)
                            data = text.encode('utf-8')
                        p = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as fh:
                            fh.write(data)
                expand_macros(os.path.join(dest, 'res'))
                with open(os.path.join(dest, 'classes.txt'), 'w') as fh:
                    fh.write('\n'.join(listed))
                open(stamp, 'w').close()
            library_classes.update(open(os.path.join(dest, 'classes.txt')).read().split())
        if os.path.isdir(os.path.join(dest, 'res')) or os.path.exists(os.path.join(dest, 'R.txt')):
            libs.append((name, pkg, dest))
    # classes of the project's own sources from an earlier build would hide a file that is now left out
    for dirpath, _, files in ([] if os.environ.get('KEEP_CLASSES') else os.walk(classes)):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(dirpath, f)
                if os.path.relpath(p, classes) not in library_classes:
                    os.remove(p)
    return libs


def expand_macros(res):
    if not os.path.isdir(res):
        return
    macros = {}
    files = glob.glob(os.path.join(res, '**', '*.xml'), recursive=True)
    for f in files:
        t = open(f, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[m.group(1)] = m.group(2)
    if not macros:
        return
    for f in files:
        t = open(f, encoding='utf-8').read()
        n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        n = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
        if n != t:
            open(f, 'w', encoding='utf-8').write(n)


def extra_framework():
    """A small framework apk with the attrs that android-all declares and Debian's framework-res (API 29) lacks."""
    apk = os.path.join(T, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    have = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)',
                          subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))
    d = os.path.join(T, 'framework-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    defined = dict((n, int(v) & 0xffffffff) for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', out) if n not in have)
    while True:
        with open(os.path.join(d, 'res', 'values', 'attrs.xml'), 'w') as fh:
            fh.write('<resources>\n' + ''.join(f'  <attr name="{n}"/>\n' for n in defined) + '</resources>\n')
        with open(os.path.join(d, 'res', 'values', 'public.xml'), 'w') as fh:
            fh.write('<resources>\n' + ''.join(f'  <public type="attr" name="{n}" id="0x{v:08x}"/>\n' for n, v in defined.items())
                     + '</resources>\n')
        open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
        r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S',
                            os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], capture_output=True, text=True)
        taken = set(re.findall(r'Attribute "(\w+)" has already been defined', r.stderr))
        if not r.returncode or not taken:
            break
        for n in taken:
            defined.pop(n, None)
    if r.returncode:
        sys.exit(r.stderr)
    return apk


def parse_rtxt(path):
    rows = {}
    for line in open(path):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            rows[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return rows


def write_r(pkg, rows, final=True):
    types = {}
    for (typ, name), (kind, value) in rows.items():
        types.setdefault(typ, []).append((kind, name, value))
    mod = 'public static final' if final else 'public static'
    lines = [f'package {pkg};', '', '/** Generated by tools/prepare.py from the resources; do not edit. */', 'public final class R {']
    for typ in sorted(types):
        lines.append(f'  public static final class {typ} {{')
        for kind, name, value in sorted(types[typ], key=lambda r: r[1]):
            if kind == 'int[]':
                lines.append(f'    {mod} int[] {name} = {{ {value.strip("{} ")} }};')
            else:
                lines.append(f'    {mod} int {name} = {value};')
        lines.append('  }')
    lines.append('}')
    p = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w').write('\n'.join(lines) + '\n')


def resources(libs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = merged_manifest()
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', FRAMEWORK,
           '-I', extra_framework(), '-F', os.path.join(T, 'resources.apk'), '-J', gen, '--output-text-symbols', T]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for _, _, dest in libs:
        if os.path.isdir(os.path.join(dest, 'res')):
            cmd += ['-S', os.path.join(dest, 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    final = parse_rtxt(os.path.join(T, 'R.txt'))
    done = {APP_PACKAGE}
    for pkg in ALIAS_PACKAGES:
        write_r(pkg, final)
        done.add(pkg)
    for _, pkg, dest in libs:
        rt = os.path.join(dest, 'R.txt')
        if not pkg or pkg in done or not os.path.exists(rt):
            continue
        done.add(pkg)
        own = parse_rtxt(rt)
        write_r(pkg, {k: final[k] for k in own if k in final}, final=False)
    cfg = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as fh:
        fh.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(T, "resources.apk")}\n'
                 f'android_custom_package={APP_PACKAGE}\n')


def main():
    whole = len(sys.argv) > 1 and sys.argv[1] == 'true'
    sources(whole)
    resources(unpack_aars())


if __name__ == '__main__':
    main()
