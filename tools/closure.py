#!/usr/bin/env python3
"""Lock the Android dependency closure for Maven (run by hand when the library list changes).

Maven cannot follow the POMs of Android libraries by itself: some declare AAR dependencies
without <type>aar</type> (Maven then looks for a .jar that does not exist), androidx POMs pin
sibling modules with exact ranges like [1.7.0,1.7.0] that clash, and Maven's 'nearest wins'
picks older versions than Gradle's 'highest wins'.  So this script reads the POMs itself
(from ~/.m2; missing ones are downloaded by Maven), selects the highest version of every
module as Gradle would, and rewrites the block between the markers
  <!-- BEGIN android-closure -->  and  <!-- END android-closure -->
of pom.xml with one dependency per module, with its real type and a *:* exclusion, so that
Maven uses exactly this flat list.
Usage: tools/closure.py [pom.xml]     roots are read from tools/android-deps.txt (g:a:v per line)
"""
import os, re, subprocess, sys, tempfile
REPO = os.path.expanduser('~/.m2/repository')
# merged into kotlin-stdlib since Kotlin 1.8: leave them out
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'),
        ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8')}
HERE = os.path.dirname(os.path.abspath(__file__))

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((0, int(p)))
        else:
            n = re.sub(r'\D', '', p)
            rank = {'alpha': -4, 'beta': -3, 'rc': -2}.get(re.sub(r'\d+', '', p.lower()), -1)
            out.append((rank, int(n) if n else 0))
    return out

def vmax(a, b):
    return b if a is None or vkey(b) > vkey(a) else a

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(missing):
    if not missing: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)

def props_of(p):
    m = re.search(r'<properties>(.*?)</properties>', p, re.S)
    return dict(re.findall(r'<([\w.\-]+)>\s*([^<]*?)\s*</\1>', m.group(1))) if m else {}

def parse(g, a, v):
    p = re.sub(r'<!--.*?-->', '', open(pom_path(g, a, v)).read(), flags=re.S)
    props = props_of(p); props.update({'project.version': v, 'project.groupId': g})
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    cons = []                                   # androidx publishes its version constraints here
    for dm in re.findall(r'<dependencyManagement>(.*?)</dependencyManagement>', p, re.S):
        for d in re.findall(r'<dependency>(.*?)</dependency>', dm, re.S):
            f = lambda t: sub((re.search(rf'<{t}>\s*(.*?)\s*</{t}>', d, re.S) or [None, None])[1])
            if f('scope') != 'import' and f('version'): cons.append((f('groupId'), f('artifactId'), f('version').strip('[]()').split(',')[0]))
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', p, flags=re.S)
    body = re.sub(r'<build>.*?</build>|<profiles>.*?</profiles>', '', body, flags=re.S)
    pack = re.search(r'<packaging>(.*?)</packaging>', body)
    deps = []
    m = re.search(r'<dependencies>(.*)</dependencies>', body, re.S)
    for d in re.findall(r'<dependency>(.*?)</dependency>', m.group(1) if m else '', re.S):
        f = lambda t: sub((re.search(rf'<{t}>\s*(.*?)\s*</{t}>', d, re.S) or [None, None])[1])
        if (f('scope') or 'compile') not in ('compile', 'runtime') or f('optional') == 'true': continue
        ver = f('version').strip('[]()').split(',')[0]
        if ver and '${' not in ver: deps.append((f('groupId'), f('artifactId'), ver))
    return (pack.group(1) if pack else 'jar'), deps, cons

def main():
    pom = sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, '..', 'pom.xml')
    roots = {}
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':'); roots[(g, a)] = v
    info, sel = {}, dict(roots)
    while True:
        todo = [(g, a, v) for (g, a), v in sel.items() if (g, a, v) not in info]
        if not todo: break
        fetch([t for t in todo if not os.path.exists(pom_path(*t))])
        for t in todo:
            info[t] = parse(*t) if os.path.exists(pom_path(*t)) else ('missing', [], [])
        new = dict(roots)                      # highest version wins, from the roots down
        while True:
            before = dict(new)
            for (g, a), v in list(new.items()):
                if (g, a) in SKIP: continue
                pk, deps, cons = info.get((g, a, v), ('', [], []))
                for dg, da, dv in deps:
                    new[(dg, da)] = vmax(new.get((dg, da)), dv)
                for cg, ca, cv in cons:              # a constraint only raises a module already in the graph
                    if (cg, ca) in new: new[(cg, ca)] = vmax(new[(cg, ca)], cv)
            if new == before: break
        sel = new
    lines = []
    for (g, a), v in sorted(sel.items()):
        pk = info[(g, a, v)][0]
        if pk == 'missing': sys.exit(f'no POM for {g}:{a}:{v}')
        if pk == 'pom' or (g, a) in SKIP: continue
        t = '<type>aar</type>' if pk == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    text = open(pom).read()
    text = re.sub(r'(<!-- BEGIN android-closure[^>]*-->\n).*?(\s*<!-- END android-closure -->)',
                  lambda m: m.group(1) + '\n'.join(lines) + '\n' + m.group(2).lstrip('\n'), text, flags=re.S)
    open(pom, 'w').write(text)
    print(f'{len(lines)} modules written to {pom}')

main()
