#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars, in the pom's order,
   and puts their classes (classes.jar, libs/*.jar) into target/classes (test AARs: target/test-classes).
2. Compiles src/main/res and every AAR's res with Debian's aapt against the API 29 framework-res.apk
   into target/resources.ap_ and the app's R classes.
3. Writes each library's R from its R.txt with the app's final ids, as the Android Gradle plugin does.
4. Writes com/android/tools/test_config.properties, read by Robolectric.
Library assets are merged with the app's (src/main/assets) into the resource package.
"""
import fcntl
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

APP_PACKAGE = 'com.pelnorio.MyCommunity.PearlIsland'
# R classes under other names that the code (and stubs/) import, with the app's ids
EXTRA_PACKAGES = ['com.pelnorio.android.mycommunity', 'com.github.omadahealth.lollipin.lib']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}


def aar_dependencies(base):
    pom = ET.parse(os.path.join(base, 'pom.xml'))
    for dep in pom.getroot().findall('m:dependencies/m:dependency', NS):
        if dep.findtext('m:type', '', NS) != 'aar':
            continue
        yield (dep.findtext('m:groupId', None, NS), dep.findtext('m:artifactId', None, NS),
               dep.findtext('m:version', None, NS), dep.findtext('m:scope', 'compile', NS))


def extract_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.endswith('module-info.class') or name.startswith('META-INF/'):
                continue
            target = os.path.join(dest, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(name) as src, open(target, 'wb') as out:
                shutil.copyfileobj(src, out)


def fix_resources(res):
    """Rewrites what aapt 0.2 cannot read in newer AAR resource XML."""
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)


def read_symbols(path):
    symbols = {}
    with open(path) as fh:
        for line in fh:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(package, entries, app, out):
    lines = ['package %s;' % package, '', 'public final class R {']
    by_type = {}
    for (kind, name) in entries:
        by_type.setdefault(kind, []).append(name)
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for name in sorted(set(by_type[kind])):
            if (kind, name) not in app:
                continue
            java_type, value = app[(kind, name)]
            lines.append('    public static %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as fh:
        fh.write('\n'.join(lines) + '\n')


def main():
    base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
    target = os.path.join(base, 'target')
    os.makedirs(target, exist_ok=True)
    lock = open(os.path.join(target, '.android.lock'), 'a')
    if os.environ.get('ANDROID_BUILD_LOCKED') != '1':
        fcntl.flock(lock, fcntl.LOCK_EX)
    unpacked = os.path.join(target, 'aar')
    r_out = os.path.join(target, 'generated-sources', 'r')
    libraries = []
    for group, artifact, version, scope in aar_dependencies(base):
        name = '%s.%s-%s' % (group, artifact, version)
        folder = os.path.join(unpacked, name)
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(target, 'aars', name + '.aar')) as z:
                z.extractall(folder + '.tmp')
            if os.path.isdir(os.path.join(folder + '.tmp', 'res')):
                fix_resources(os.path.join(folder + '.tmp', 'res'))
            os.rename(folder + '.tmp', folder)
        classes = os.path.join(target, 'test-classes' if scope == 'test' else 'classes')
        stamp = os.path.join(classes, '.aar-' + name)
        if not os.path.exists(stamp):
            jars = [os.path.join(folder, 'classes.jar')]
            libs = os.path.join(folder, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    extract_classes(jar, classes)
            open(stamp, 'w').close()
        if scope != 'test':
            libraries.append(folder)

    shutil.rmtree(r_out, ignore_errors=True)
    symbols_dir = os.path.join(target, 'r-txt')
    os.makedirs(r_out, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest,
               '-I', FRAMEWORK, '-J', r_out, '--output-text-symbols', symbols_dir,
               '-F', os.path.join(target, 'resources.ap_')]
    if EXTRA_PACKAGES:
        command += ['--extra-packages', ':'.join(EXTRA_PACKAGES)]
    if os.path.isdir(os.path.join(base, 'src', 'main', 'res')):
        command += ['-S', os.path.join(base, 'src', 'main', 'res')]
    for folder in libraries:
        if os.path.isdir(os.path.join(folder, 'res')) and os.listdir(os.path.join(folder, 'res')):
            command += ['-S', os.path.join(folder, 'res')]
    # assets of the libraries, then the app's own over them, merged into one folder
    assets = os.path.join(target, 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for folder in list(reversed(libraries)) + [os.path.join(base, 'src', 'main')]:
        if os.path.isdir(os.path.join(folder, 'assets')):
            shutil.copytree(os.path.join(folder, 'assets'), assets, dirs_exist_ok=True)
    command += ['-A', assets]
    subprocess.run(command, check=True)

    app = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    packages = {}
    for folder in libraries:
        r_txt = os.path.join(folder, 'R.txt')
        if not os.path.exists(r_txt):
            continue
        package = ET.parse(os.path.join(folder, 'AndroidManifest.xml')).getroot().get('package')
        if package in [APP_PACKAGE] + EXTRA_PACKAGES:
            continue
        packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, entries in packages.items():
        write_library_r(package, entries, app, r_out)

    config = os.path.join(target, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\n' % manifest)
        fh.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        fh.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
