#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

1. Unpacks the classes of every AAR (Maven puts no AAR on a class path) into target/classes,
   or into target/test-classes for the test-only ones.
   References to the old support library are moved to AndroidX (as Gradle's Jetifier does).
2. Compiles the AARs' resources and the app's with Debian's aapt2 and links them into
   target/resources.ap_, keeping every numeric id the code uses (R$id.java and
   src/main/stable-ids.txt).
3. Writes R for com.zalvitro.databinding, and for every other package whose R the code or a
   library reads, as subclasses of it.
4. Writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zalvitro.pi'
R_PACKAGE = 'com.zalvitro.databinding'
# packages whose R the app's code reads (its imports name them)
CODE_R_PACKAGES = ['com.zalvitro.pi', 'com.zalvitro.pi.consumercar', 'unnamed',
                   'com.afollestad.materialdialogs', 'com.youth.banner', 'com.davemorrissey.labs.subscaleview',
                   'com.yudo.imagebroswer', 'com.wuhenzhizao.titlebar', 'com.otaliastudios.cameraview']

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
main = os.path.join(base, 'src', 'main')


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return p.stdout


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def stamp_ok(stamp, inputs):
    if not os.path.exists(stamp):
        return False
    t = os.path.getmtime(stamp)
    return all(os.path.getmtime(i) <= t for i in inputs)


# Some AARs were built against the old support library (Gradle's Jetifier rewrites them): their references move
# to the AndroidX classes here, in the class files' constant pools.
JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
          ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout')]


def jetify(data):
    if b'android/support/' not in data:
        return data
    import struct
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, k = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_classes(aars, out):
    stamp = os.path.join(out, '.aar-classes.stamp')
    if stamp_ok(stamp, aars + [__file__]):
        return
    os.makedirs(out, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as j:
                        for e in j.namelist():
                            if e.endswith('.class') and not e.startswith('META-INF/'):
                                dest = os.path.join(out, e)
                                os.makedirs(os.path.dirname(dest), exist_ok=True)
                                with open(dest, 'wb') as f:
                                    f.write(jetify(j.read(e)))
    open(stamp, 'w').close()


# Some served AARs (SmartRefreshLayout) are built against the old support library, which Android's build
# rewrites to AndroidX on the way in (jetifier); the same rewrite of their class references here.
SUPPORT_TO_ANDROIDX = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/NestedScrolling', b'androidx/core/view/NestedScrolling'),
    (b'android/support/v4/view/ScrollingView', b'androidx/core/view/ScrollingView'),
    (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its UTF-8 entries) to AndroidX."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, k = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


ANDROID_ATTR = re.compile(r'<attr\s+name="android:(\w+)"\s*/>')


def framework_attrs():
    out = run('aapt2', 'dump', 'resources', FRAMEWORK)
    return set(re.findall(r'resource 0x0101\w+ attr/(\w+)', out))


def rewrite_res(src, dst, fw_attrs, added_android_attrs):
    """Copies an AAR's res, rewritten for aapt2 2.19 and framework-res 29."""
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, f), 'rb').read()
            if folder.startswith('values') and f.endswith('.xml'):
                text = data.decode('utf-8')
                macros = dict(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
                text = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
                for k, v in macros.items():
                    text = text.replace('@macro/' + k, v)

                def fix(m):
                    if m.group(1) in fw_attrs:
                        return m.group(0)
                    added_android_attrs.add(m.group(1))
                    return '<attr name="android_%s"/>' % m.group(1)
                text = ANDROID_ATTR.sub(fix, text)
                data = text.encode('utf-8')
            open(os.path.join(dst, folder, f), 'wb').write(data)


def aar_package(z):
    manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
    return re.search(r'package="([^"]+)"', manifest).group(1)


def compile_aar_resources(aars):
    """Returns (flat zips in link order, library packages)."""
    work = os.path.join(target, 'aar-res')
    stamp = os.path.join(work, '.stamp')
    listing = os.path.join(work, 'list.txt')
    if stamp_ok(stamp, aars + [__file__]) and os.path.exists(listing):
        lines = open(listing).read().split('\n')
        return [l for l in lines[0].split(';') if l], [l for l in lines[1].split(';') if l]
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    fw_attrs = framework_attrs()
    added = set()
    flats, packages = [], []
    for i, aar in enumerate(aars):
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'AndroidManifest.xml' in names:
                pkg = aar_package(z)
                if 'R.txt' in names and pkg not in packages:
                    packages.append(pkg)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            raw = os.path.join(work, 'raw%d' % i)
            for n in res:
                z.extract(n, raw)
        fixed = os.path.join(work, 'res%d' % i)
        rewrite_res(os.path.join(raw, 'res'), fixed, fw_attrs, added)
        flats.append(os.path.join(work, 'res%d.zip' % i))
        run('aapt2', 'compile', '--dir', fixed, '-o', flats[-1])
    if added:
        vals = os.path.join(work, 'android_attrs', 'values')
        os.makedirs(vals)
        with open(os.path.join(vals, 'attrs.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '  <attr name="android_%s" format="reference|color|dimension|float|integer|string|boolean"/>\n' % a
                for a in sorted(added)))
        flats.insert(0, os.path.join(work, 'android_attrs.zip'))
        run('aapt2', 'compile', '--dir', os.path.dirname(vals), '-o', flats[0])
    open(listing, 'w').write(';'.join(flats) + '\n' + ';'.join(packages))
    open(stamp, 'w').close()
    return flats, packages


def rid_entries():
    path = os.path.join(main, 'java', 'com', 'zalvitro', 'databinding', 'R$id.java')
    return re.findall(r'public static final int (\w+) = (\d+);', open(path).read())


def stable_ids():
    """Pinned values: every name of R$id.java, and src/main/stable-ids.txt."""
    pins = [('id', n, int(v)) for n, v in rid_entries()]
    path = os.path.join(main, 'stable-ids.txt')
    if os.path.exists(path):
        for line in open(path):
            m = re.match(r'\s*(\w+)/(\w+)\s*=\s*(0x[0-9a-fA-F]+)', line)
            if m:
                pins.append((m.group(1), m.group(2), int(m.group(3), 16)))
    seen = {}
    for t, n, v in pins:
        if v in seen and seen[v] != (t, n):
            sys.exit('two names pinned at 0x%08x: %s %s' % (v, seen[v], (t, n)))
        seen[v] = (t, n)
    return pins


def link(flats, pins):
    gen_res = os.path.join(target, 'gen-res')
    shutil.rmtree(gen_res, ignore_errors=True)
    os.makedirs(os.path.join(gen_res, 'values'))
    with open(os.path.join(gen_res, 'values', 'rid.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <item type="id" name="%s"/>\n' % n for t, n, v in pins if t == 'id'))
    gen_zip = os.path.join(target, 'gen-res.zip')
    run('aapt2', 'compile', '--dir', gen_res, '-o', gen_zip)
    app_res = os.path.join(main, 'res')
    app_zip = os.path.join(target, 'app-res.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    if os.path.isdir(app_res):
        run('aapt2', 'compile', '--dir', app_res, '-o', app_zip)
    ids_file = os.path.join(target, 'stable-ids.txt')
    with open(ids_file, 'w') as f:
        for t, n, v in pins:
            f.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, t, n, v))
    java = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(java, ignore_errors=True)
    os.makedirs(java)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '-I', FRAMEWORK,
           '--manifest', os.path.join(main, 'AndroidManifest.xml'),
           '-o', os.path.join(target, 'resources.ap_'), '--java', java,
           '--custom-package', R_PACKAGE, '--output-text-symbols', os.path.join(target, 'R.txt'),
           '--stable-ids', ids_file]
    for z in list(reversed(flats)) + [gen_zip] + ([app_zip] if os.path.exists(app_zip) else []):
        cmd += ['-R', z]
    # the app's assets go into the apk, where the binary resources of the host read them
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    run(*cmd)
    return java


def write_r_classes(java, packages):
    path = os.path.join(java, *R_PACKAGE.split('.'), 'R.java')
    text = open(path).read()
    # nested classes open for the other packages' R, which extend them; fields stay constant
    text = text.replace('public static final class', 'public static class')
    open(path, 'w').write(text)
    kinds = re.findall(r'public static class (\w+)', text)
    for pkg in sorted(set(packages + CODE_R_PACKAGES) - {R_PACKAGE}):
        d = os.path.join(java, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join('  public static class %s extends %s.R.%s {}\n' % (k, R_PACKAGE, k) for k in kinds)
        open(os.path.join(d, 'R.java'), 'w').write(
            'package %s;\n\n/** Generated by scripts/android_build.py: the app\'s one resource table. */\n'
            'public final class R {\n%s}\n' % (pkg, body))


def check_pins(pins):
    linked = {}
    for line in open(os.path.join(target, 'R.txt')):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int':
            linked[(parts[1], parts[2])] = int(parts[3], 16)
    missing = []
    for t, n, v in pins:
        got = linked.get((t, n))
        if got is None:
            missing.append('%s/%s' % (t, n))
        elif got != v:
            sys.exit('pin %s/%s is 0x%08x, not 0x%08x' % (t, n, got, v))
    if missing:
        print('android_build: %d pinned names not defined yet (first: %s)' % (len(missing), ', '.join(missing[:5])))


def test_config():
    d = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    lines = ['android_resource_apk=' + os.path.join(target, 'resources.ap_'),
             'android_merged_manifest=' + os.path.join(main, 'AndroidManifest.xml'),
             'android_custom_package=' + R_PACKAGE]
    if os.path.isdir(os.path.join(main, 'assets')):
        lines.append('android_merged_assets=' + os.path.join(main, 'assets'))
    open(os.path.join(d, 'test_config.properties'), 'w').write('\n'.join(lines) + '\n')


def main_():
    compile_aars = read_list('aars-compile.txt')
    test_aars = [a for a in read_list('aars-test.txt') if a not in compile_aars]
    unpack_classes(compile_aars, os.path.join(target, 'classes'))
    unpack_classes(test_aars, os.path.join(target, 'test-classes'))
    flats, packages = compile_aar_resources(compile_aars)
    pins = stable_ids()
    java = link(flats, pins)
    write_r_classes(java, packages)
    check_pins(pins)
    test_config()


main_()
