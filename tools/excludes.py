#!/usr/bin/env python3
"""Recomputes build-excludes.txt: the files of src/main/java that don't compile yet. Starting from none left out,
it compiles src/main/java + stubs/ + R + BuildConfig (kotlinc, Java as reference, then javac), leaves out every
file with an error, and repeats until both compilers pass. It compiles the build first (R, android-libs) and
takes a few minutes. Usage: python3 tools/excludes.py [--keep] (--keep: start from the current list, then try the
files it names again, alone against the classes just built, so that no file that compiles stays out; one named like a
class the build holds is a second copy). SECOND_COPIES compile but stay out: copies of library classes (README)."""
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
subprocess.run(['mvn', '-B', '-q', 'compile', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf], cwd=ROOT, check=True)  # the app module's (last) class path, all scopes; compile lets the reactor hand on android-libs' classes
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
def compile(files, out, cpx):
    """kotlinc over the files (Java as reference), then javac over their Java files, into out/k and out/j."""
    shutil.rmtree(out, ignore_errors=True)
    with open(tmp + '/kargs', 'w') as a:
        a.write('\n'.join(['-d', out + '/k', '-cp', cp + cpx, '-jvm-target', '17', '-nowarn', '-no-stdlib', '-no-reflect', '-Xplugin=' + compose, '-opt-in=androidx.compose.runtime.InternalComposeApi', '-module-name', 'app'] + files))
    rc, text = run(['java', '-Xmx6g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + tmp + '/kargs']) \
        if any(f.endswith('.kt') for f in files) else (0, '')  # kotlinc takes no Java-only list
    if rc != 0 or not any(f.endswith('.java') for f in files): return rc, text
    with open(tmp + '/jargs', 'w') as a:
        a.write('\n'.join(['-d', out + '/j', '-cp', cp + cpx + ':' + out + '/k', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-proc:none', '-encoding', 'UTF-8'] + [f for f in files if f.endswith('.java')]))
    return run(['javac', '-J-Xmx4g', '@' + tmp + '/jargs'])
def fixpoint(out_set, srcs, extra, out, cpx=''):
    """Leaves out every file of srcs with an error until the rest compiles; returns the files left out."""
    while True:
        rc, text = compile([os.path.join(ROOT, f) for f in srcs if f not in out_set] + extra, out, cpx)
        if rc == 0: return out_set
        b = {f for f in bad(text) if f.startswith('src/main/java/')}
        if not b: sys.exit('errors outside src/main/java:\n' + text[-3000:])
        out_set |= b
        print(f'{len(out_set)} left out', flush=True)
def declared(f):
    """package/Name of the class a source file is named after."""
    m = re.search(r'(?m)^\s*package\s+([\w.]+)', open(os.path.join(ROOT, f), encoding='utf-8', errors='replace').read())
    return ((m.group(1).replace('.', '/') + '/') if m else '') + os.path.basename(f).rsplit('.', 1)[0]
SECOND_COPIES = {'src/main/java/ui/theme/FourColors.kt'}
keep = '--keep' in sys.argv
excl = {l.strip() for l in open(OUT) if l.strip() and os.path.exists(os.path.join(ROOT, l.strip()))} if keep else set(SECOND_COPIES)
everything = list(sources('src/main/java')) + list(sources('stubs'))
excl = fixpoint(excl, everything, gen, tmp + '/a')
if keep:
    # The listed files again, alone, against the classes just built; one named like a class the build has is a second copy.
    built = {os.path.relpath(os.path.join(dp, f), d)[:-6] for d in (tmp + '/a/k', tmp + '/a/j') for dp, dn, fn in os.walk(d) for f in fn if f.endswith('.class')}
    tried = sorted(f for f in excl - SECOND_COPIES if declared(f) not in built)
    back = set(tried) - fixpoint(set(), tried, [], tmp + '/b', ':' + tmp + '/a/k:' + tmp + '/a/j')
    print(f'{len(back)} compile again', flush=True)
    excl = fixpoint(excl - back, everything, gen, tmp + '/a')
open(OUT, 'w').write('\n'.join(sorted(excl)) + '\n')
print(f'build-excludes.txt: {len(excl)} files left out')
