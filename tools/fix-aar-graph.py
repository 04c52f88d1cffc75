#!/usr/bin/env python3
"""Iterate `mvn dependency:resolve` on android-libs and fix the two AAR-graph problems:
 1. AAR deps declared in POMs without <type>aar</type> (Maven looks for a .jar): exclude G:A from
    every top-level AAR and re-add it explicitly as type aar.
 2. Gradle's hard version ranges [x,x] that conflict: pin G:A (both types) to the highest version.
Writes the pins into the parent pom.xml, then the whole resolved graph flat (each artifact with its
resolved version and type, transitive resolution off) into android-libs/pom.xml, between markers."""
import re, subprocess, sys, pathlib, urllib.request
root = pathlib.Path(__file__).resolve().parent.parent
pom = root / 'android-libs' / 'pom.xml'
parent = root / 'pom.xml'
TOP = [l.split() for l in (root/'android-libs'/'aars.txt').read_text().split('\n') if l.strip() and not l.startswith('#')]
excl, extra, pins = {}, {}, {}
DROP = set()  # '- group artifact' lines: left out of the flat list (their classes stand in another artifact)
# versions Maven Central lacks that some POM names: pinned by hand (groupId artifactId version)
PINS = root / 'android-libs' / 'pins.txt'
if PINS.exists():
    for l in PINS.read_text().split('\n'):
        if l.startswith('- '):
            DROP.add(tuple(l.split()[1:3]))
        elif l.strip() and not l.startswith('#'):
            g, a, v = l.split(); pins[(g, a)] = v
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]
def render():
    ex = ''.join(f'<exclusion><groupId>{g}</groupId><artifactId>{a}</artifactId></exclusion>' for (g, a) in sorted(excl))
    deps = []
    for g, a, v in TOP:
        deps.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type><exclusions>{ex}</exclusions></dependency>')
    for (g, a), v in sorted(extra.items()):
        deps.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{pins.get((g,a),v)}</version><type>aar</type><exclusions>{ex}</exclusions></dependency>')
    dm = []
    for (g, a), v in sorted(pins.items()):
        dm.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
        dm.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>')
    t = pom.read_text()
    t = re.sub(r'(<!-- BEGIN-DEPS -->).*(<!-- END-DEPS -->)', lambda m: m.group(1)+'\n'+'\n'.join(deps)+'\n    '+m.group(2), t, flags=re.S)
    pom.write_text(t)
    t = parent.read_text()
    t = re.sub(r'(<!-- BEGIN-DM -->).*(<!-- END-DM -->)', lambda m: m.group(1)+'\n'+'\n'.join(dm)+'\n      '+m.group(2), t, flags=re.S)
    parent.write_text(t)
for it in range(200):
    render()
    r = subprocess.run(['mvn', '-B', '-q', '-U', 'dependency:resolve'], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print(f'resolved after {it} fixes; {len(extra)} re-typed AARs, {len(pins)} pins')
        # write the resolved graph flat (every artifact, no transitive resolution): a short, fixed list
        lst = root / 'android-libs' / 'target' / 'deps.txt'
        subprocess.run(['mvn', '-B', '-q', 'dependency:list', '-DoutputFile=' + str(lst)], cwd=pom.parent, check=True)
        flat = []
        for l in sorted(set(lst.read_text().split('\n'))):
            f = l.strip().split(':')
            if len(f) >= 5 and f[0] != 'com.evrizo.mobile.android' and (f[0], f[1]) not in DROP:
                ty = '<type>aar</type>' if f[2] == 'aar' else ''
                flat.append(f'    <dependency><groupId>{f[0]}</groupId><artifactId>{f[1]}</artifactId><version>{f[3]}</version>{ty}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        t = pom.read_text()
        t = re.sub(r'(<!-- BEGIN-DEPS -->).*(<!-- END-DEPS -->)', lambda m: m.group(1)+'\n'+'\n'.join(flat)+'\n    '+m.group(2), t, flags=re.S)
        pom.write_text(t)
        print(f'android-libs/pom.xml: {len(flat)} artifacts, flat'); sys.exit(0)
    nf = re.search(r'could not be resolved: (.*?): [^ ]+ was not found', out)
    if nf:
        fixed = False
        for g, a, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(aar|jar):([\w.\-]+)', nf.group(1)):
            served = re.findall(r'<version>([^<]+)</version>', urllib.request.urlopen(
                f'https://repo.maven.apache.org/maven2/{g.replace(".", "/")}/{a}/maven-metadata.xml').read().decode())
            served = [x for x in served if re.fullmatch(r'[\d.]+', x)] or served
            up = sorted([x for x in served if vkey(x) >= vkey(v)], key=vkey)
            pick = up[0] if up else max(served, key=vkey)
            if pins.get((g, a)) != pick:
                print('pin (served)', g, a, pick); pins[(g, a)] = pick; fixed = True
                if (g, a) in extra: extra[(g, a)] = pick
                TOP[:] = [[tg, ta, pick if (tg, ta) == (g, a) else tv] for tg, ta, tv in TOP]
        if fixed: continue
    miss = re.findall(r'([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):jar:([0-9][^\s,:]*)(?: was not found| in central|,|:)', out)
    if miss and ('could not be resolved' in out or 'Could not find artifact' in out):
        for g, a, v in miss:
            if g == 'com.evrizo.mobile.android': continue
            top = [tv for tg, ta, tv in TOP if (tg, ta) == (g, a)]
            excl[(g, a)] = 1
            if top: continue   # already a top-level AAR: the exclusion is enough
            if (g, a) not in extra: print('retype', g, a, v)
            extra[(g, a)] = max([v] + ([extra[(g, a)]] if (g, a) in extra else []), key=vkey)
        continue
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', out)
    if m:
        chains = m.group(1).split(', androidx') if False else re.split(r', (?=[\w.\-]+:[\w.\-]+:\w+:)', m.group(1))
        last = [c.split(' -> ')[-1] for c in chains]
        g, a = last[0].split(':')[:2]
        vs = [re.sub(r'[\[\]()]', '', x.split(':')[-1]).split(',')[0] for x in last]
        v = max(vs, key=vkey); print('pin', g, a, v); pins[(g, a)] = v; continue
    print(out[-3000:]); sys.exit(1)
