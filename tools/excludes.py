#!/usr/bin/env python3
"""Recomputes build-excludes.txt: the files of src/main/java that don't compile yet. Starting from none left out,
it compiles src/main/java + stubs/ + R + BuildConfig (kotlinc, Java as reference, then javac), leaves out every
file with an error, and repeats until both compilers pass. Run after `mvn -B -q compile` has made R (app/target);
takes a few minutes. Usage: python3 tools/excludes.py [--keep] (--keep: start from the current list, then try the
files it names again, so that no file that compiles stays out). SECOND_COPIES compile but stay out: copies of library
classes (README)."""
import os, re, subprocess, sys, shutil, tempfile
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'build-excludes.txt')
M2 = os.path.expanduser('~/.m2/repository')
KV = '2.2.21'
def jar(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"
def sources(top):
    for dp, dn, fn in os.walk(os.path.join(ROOT, top)):
        for f in fn:
            if f.endswith(('.java', '.kt')): yield os.path.relpath(os.path.join(dp, f), ROOT)
tmp = tempfile.mkdtemp()
cpf = os.path.join(tmp, 'cp')
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf], cwd=ROOT, check=True)  # the app module's (last) class path, all scopes
cp = open(cpf).read().strip()
kcp = ':'.join([jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KV), jar('org.jetbrains.kotlin', 'kotlin-stdlib', KV),
    jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KV), jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'),
    jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KV), jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
    jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'), jar('org.jetbrains', 'annotations', '13.0')])
compose = jar('org.jetbrains.kotlin', 'kotlin-compose-compiler-plugin-embeddable', KV)
gen = [os.path.join(dp, f) for d in ('app/target/generated-sources/r', 'app/target/generated-sources/buildconfig')
       for dp, dn, fn in os.walk(os.path.join(ROOT, d)) for f in fn if f.endswith('.java')]
ERR = re.compile(r'(?m)^(?:e: (?:file://)?)?(/[^\s:]+\.(?:kt|java)):\d+(?::\d+)?:? (?:error: )?')
def bad(out):
    return {os.path.relpath(m.group(1), ROOT) for m in ERR.finditer(out)
            if out[m.start():m.start() + 3] == 'e: ' or ' error: ' in out[m.start():out.find('\n', m.start())]}
def run(cmd): r = subprocess.run(cmd, capture_output=True, text=True, cwd=tmp); return r.returncode, r.stdout + r.stderr
SECOND_COPIES = {'src/main/java/ui/theme/FourColors.kt'}
retry = '--keep' in sys.argv
excl = {l.strip() for l in open(OUT) if l.strip() and os.path.exists(os.path.join(ROOT, l.strip()))} if retry else set(SECOND_COPIES)
stubs = list(sources('stubs'))
while True:
    files = [os.path.join(ROOT, f) for f in list(sources('src/main/java')) + stubs if f not in excl] + gen
    shutil.rmtree(tmp + '/k', ignore_errors=True)
    with open(tmp + '/kargs', 'w') as a:
        a.write('\n'.join(['-d', tmp + '/k', '-cp', cp, '-jvm-target', '17', '-nowarn', '-no-stdlib', '-no-reflect', '-Xplugin=' + compose, '-module-name', 'app'] + files))
    rc, out = run(['java', '-Xmx6g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + tmp + '/kargs'])
    if rc == 0:
        with open(tmp + '/jargs', 'w') as a:
            a.write('\n'.join(['-d', tmp + '/j', '-cp', cp + ':' + tmp + '/k', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-proc:none', '-encoding', 'UTF-8'] + [f for f in files if f.endswith('.java')]))
        rc, out = run(['javac', '-J-Xmx4g', '@' + tmp + '/jargs'])
        if rc == 0 and retry:  # the current list compiles: its files are tried again
            retry, excl = False, excl & SECOND_COPIES
            continue
        if rc == 0: break
    b = {f for f in bad(out) if f.startswith('src/main/java/')}
    if not b: sys.exit('errors outside src/main/java:\n' + out[-3000:])
    excl |= b
    print(f'{len(excl)} left out', flush=True)
open(OUT, 'w').write('\n'.join(sorted(excl)) + '\n')
print(f'build-excludes.txt: {len(excl)} files left out')
