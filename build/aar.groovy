// Runs inside Maven (gmavenplus:execute, generate-sources) with `project` and `log` bound.
// 1. For every resolved dependency of type aar: unzip it under target/aar/<g>-<a>-<v>/,
//    point the Maven artifact at its classes.jar and mark it "added to class path", so that
//    kotlin-maven-plugin, maven-compiler-plugin and surefire all see the AAR's classes.
// 2. Run aapt over the app's res plus every (non-test) AAR's res: R.java for the app and for each
//    library package (-J), and a binary resource table (-F target/resources.ap_) for Robolectric.
// 3. Write com/android/tools/test_config.properties as a test resource for Robolectric.
// 4. Copy src/main/java to target/src-main, less the files that build/excluded-sources.txt keeps out of the build.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'

def unzip = { File zip, File dest ->
    def z = new ZipFile(zip)
    try {
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { os -> z.getInputStream(e).withStream { is -> os << is } }
        }
    } finally { z.close() }
}

// aapt (v1) is stricter than aapt2, which built these AARs: rewrite what it rejects.
def normalizeRes = { File res ->
    res.eachDirMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def n = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<attr\b[^>]*\bname="android:[^"]+"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            if (n != t) f.write(n, 'UTF-8')
        }
    }
}

// aapt2 accepts forward references "@id/x" (declared later with @+id); aapt (v1) does not.
def plusIds = { File res ->
    res.eachDir { d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def n = t.replace('"@id/', '"@+id/')
            if (n != t) f.write(n, 'UTF-8')
        }
    }
}

def resDirs = []
def libPackages = [] as LinkedHashSet
def extraJars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) { dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) { normalizeRes(new File(dir, 'res')); plusIds(new File(dir, 'res')) }
        stamp.text = a.file.path }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        // an AAR without code: give Maven an empty jar so the class path stays valid
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = handler
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { extraJars << it }
    if (a.scope == 'test') return
    // every library gets an R class (its code may read R ids, e.g. androidx.databinding.library.R.id.dataBinding)
    def manifest = new XmlSlurper(false, false).parse(new File(dir, 'AndroidManifest.xml'))
    libPackages << manifest.@package.text()
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
}
if (extraJars) log.warn("AAR libs/*.jar not on the class path: ${extraJars}")

def appPackage = project.properties['android.package']
def appRes = new File(project.basedir, 'src/main/res')
def appManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def rDir = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
rDir.mkdirs()
libPackages.remove(appPackage)
(project.properties['android.extraPackages'] ?: '').split(',')*.trim().findAll { it }.each { libPackages << it }
def cmd = [project.properties['aapt.executable'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', appManifest.path, '-I', project.properties['android.framework.apk'],
           '-J', rDir.path, '-F', apk.path, '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (libPackages) cmd += ['--extra-packages', libPackages.join(':')]
def assets = new File(project.basedir, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
log.info("aapt: ${resDirs.size()} library res dirs, extra packages ${libPackages}")
new File(target, 'aapt-command.txt').text = cmd.join(' ')
def p = new ProcessBuilder(cmd as String[]).redirectErrorStream(true).start()
def out = p.inputStream.text
if (p.waitFor() != 0) { log.error(out); throw new IllegalStateException('aapt failed, see above') }
if (out.trim()) log.info(out)
project.addCompileSourceRoot(rDir.path)

def cfgDir = new File(target, 'generated-test-resources/robolectric')
def cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = appManifest.path
props['android_merged_resources'] = appRes.path
props['android_merged_assets'] = assets.path
props['android_resource_apk'] = apk.path
props['android_custom_package'] = appPackage
cfg.withWriter { props.store(it, 'generated by build/aar.groovy') }
def r = new Resource(); r.directory = cfgDir.path
project.addTestResource(r)

// ---- kapt support: resolve the annotation processor path (property kapt.processors = g:a:v,...) with Maven's
// resolver and write a manifest-only jar whose Class-Path lists them, so one -P ...:apclasspath= option suffices.
def processors = project.properties['kapt.processors']
if (processors) {
    def repoSystem = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def files = [] as LinkedHashSet
    processors.split(',').each { coord ->
        def req = new org.eclipse.aether.collection.CollectRequest(
            new org.eclipse.aether.graph.Dependency(new org.eclipse.aether.artifact.DefaultArtifact(coord.trim()), 'runtime'),
            project.remoteProjectRepositories)
        def res = repoSystem.resolveDependencies(session.repositorySession, new org.eclipse.aether.resolution.DependencyRequest(req, null))
        res.artifactResults.each { files << it.artifact.file }
    }
    def kaptDir = new File(target, 'kapt')
    kaptDir.mkdirs()
    def mf = new java.util.jar.Manifest()
    mf.mainAttributes.putValue('Manifest-Version', '1.0')
    mf.mainAttributes.putValue('Class-Path', files.collect { it.toURI().toString() }.join(' '))
    new java.util.jar.JarOutputStream(new FileOutputStream(new File(kaptDir, 'apclasspath.jar')), mf).close()
    // kapt's own discovery scans the listed files only, not Class-Path: name the processors explicitly
    def names = [] as LinkedHashSet
    files.findAll { it.name.endsWith('.jar') }.each { f ->
        def z = new ZipFile(f)
        try {
            def e = z.getEntry('META-INF/services/javax.annotation.processing.Processor')
            if (e) z.getInputStream(e).text.readLines()*.trim().findAll { it && !it.startsWith('#') }.each { names << it }
        } finally { z.close() }
    }
    project.properties['kapt.processorNames'] = names.join(',')
    log.info("kapt processor path: ${files.size()} jars, processors ${names}")
    project.addCompileSourceRoot(new File(target, 'generated-sources/kapt').path)
}

// ---- the app's sources, less those kept out of the build (build/excluded-sources.txt, one path under src/main/java a line)
def srcMain = new File(project.basedir, 'src/main/java')
def srcCopy = new File(target, 'src-main')
def excluded = new File(project.basedir, 'build/excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
srcCopy.deleteDir()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in excluded) return
    def dest = new File(srcCopy, rel)
    dest.parentFile.mkdirs()
    dest.bytes = f.bytes
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(srcCopy.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs/lib').path)
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/server').path)
