#!/usr/bin/env python3
"""AARS CLASSES [MODULE]: unpack AAR jars into CLASSES; with MODULE run aapt, check ids, compile AAR R classes."""
import glob, os, re, shutil, subprocess, sys, zipfile

aars, classes = sys.argv[1], sys.argv[2]
mod = sys.argv[3] if len(sys.argv) > 3 else None
tgt = os.path.dirname(aars)
if mod:
    shutil.rmtree(classes, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
res_dirs, pkgs = [], []
for aar in sorted(glob.glob(aars + '/*.aar')):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n):
                tmp = f'{tgt}/aar-jar.tmp'
                with open(tmp, 'wb') as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(tmp) as j:
                    j.extractall(classes, [m for m in j.namelist() if not re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$|module-info\.class', m)])
                os.remove(tmp)
        if not mod:
            continue
        rd = f'{tgt}/aar-res/{name}'
        shutil.rmtree(rd, ignore_errors=True)
        for n in z.namelist():
            m = re.match(r'res/([^/]+)/[^/]+$', n)
            if not m or any(int(v) >= 30 for v in re.findall(r'-v(\d+)', m.group(1))):
                continue
            data = z.read(n)
            if m.group(1).startswith('values'):
                t = data.decode()
                t = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', t)
                data = '\n'.join(l for l in t.split('\n') if 'android:lStar' not in l).encode()
            os.makedirs(os.path.dirname(f'{rd}/{n}'), exist_ok=True)
            open(f'{rd}/{n}', 'wb').write(data)
        if os.path.isdir(rd + '/res'):
            res_dirs.append(rd + '/res')
        if 'R.txt' in z.namelist() and z.read('R.txt').strip():
            p = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            if p not in pkgs:
                pkgs.append(p)
if not mod:
    sys.exit(0)

# committed ids
rjava = open(f'{mod}/src/main/java/com/talnetro/kotlinsbalibrary/R.java').read()
committed = {(t, n): int(v) for t, body in re.findall(r'class (\w+) \{(.*?)\n    \}', rjava, re.S)
             for n, v in re.findall(r'int (\w+) = (-?\d+);', body)}
# resources that exist: (type, R name) -> name in res
res, have = f'{mod}/src/main/res', {}
for d in sorted(os.listdir(res)):
    typ = d.split('-')[0]
    for f in sorted(os.listdir(f'{res}/{d}')):
        text = open(f'{res}/{d}/{f}', encoding='utf-8', errors='replace').read()
        if typ == 'values':
            for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', text):
                nm, ty = re.search(r'\bname="([^"]+)"', attrs), re.search(r'\btype="([^"]+)"', attrs)
                t = ty.group(1) if tag == 'item' and ty else {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                if nm and t not in ('item', 'declare-styleable', 'attr', 'enum', 'flag', 'resources', 'public', 'eat-comment'):
                    have[(t, nm.group(1).replace('.', '_'))] = nm.group(1)
        else:
            have[(typ, f.split('.')[0])] = f.split('.')[0]
            for i in re.findall(r'@\+id/(\w+)', text):
                have[('id', i)] = i
pub = []
for (t, n), v in sorted(committed.items(), key=lambda kv: kv[1]):
    if (t, n) in have:
        pub.append(f'  <public type="{t}" name="{have[t, n]}" id="0x{v & 0xffffffff:08x}"/>')
        if t == 'id':
            pub.append(f'  <item type="id" name="{n}"/>')
os.makedirs(f'{tgt}/public-res/values', exist_ok=True)
open(f'{tgt}/public-res/values/public.xml', 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')

gen = f'{tgt}/aapt-gen'
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', f'{mod}/src/main/AndroidManifest.xml',
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', f'{tgt}/resources.ap_',
       '-S', res, '-S', f'{tgt}/public-res'] + [a for d in res_dirs for a in ('-S', d)] + \
      ['-m', '-J', gen, '--output-text-symbols', gen]
if os.path.isdir(f'{mod}/src/main/assets'):
    cmd += ['-A', f'{mod}/src/main/assets']
if pkgs:
    cmd += ['--extra-packages', ':'.join(pkgs)]
subprocess.run(cmd, check=True)

got = {(t, n): int(v, 16) for t, n, v in re.findall(r'^int (\w+) (\w+) (0x[0-9a-f]+)$', open(f'{gen}/R.txt').read(), re.M)}
bad = [f'{t}/{n}: committed 0x{committed[t, n] & 0xffffffff:08x}, aapt {got.get((t, n), 0):#010x}'
       for t, n in sorted(have) if (t, n) in committed and got.get((t, n)) != committed[t, n] & 0xffffffff]
if bad:
    sys.exit('resource ids differ from R.java:\n' + '\n'.join(bad))
shutil.rmtree(f'{gen}/com/talnetro', ignore_errors=True)
srcs = glob.glob(gen + '/**/R.java', recursive=True)
if srcs:
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', classes] + srcs, check=True)
