// Build step run by Maven (pom.xml, generate-sources): Maven puts no AAR on a class path, so this
// jetifies the support-library AARs, unpacks every AAR's classes into target/classes, runs Debian's
// aapt once for the app and every library (R classes and the resource package) and writes the
// test_config.properties that points Robolectric at that package.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {

    /** AARs built against the old support library. */
    static final String[] OLD_SUPPORT = {"refresh-", "bga-banner"};
    /** AARs whose classes the jetified refresh kernel loads; their resources are not needed. */
    static final String CLASSES_ONLY = "material-";

    /**
     * args[0] is the project base directory, and every path below is resolved against it. The AARs
     * must already be in target/aars.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path aars = target.resolve("aars");
        Path jetified = target.resolve("aars-jetified");
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Files.createDirectories(jetified);

        // The sort fixes the order in which AARs are unpacked into target/classes and in which
        // their res directories are passed to aapt, so repeated runs give the same result.
        List<Path> all = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(all::add);
        }
        Set<FileMapping> mappings = new HashSet<>();
        List<Path> inputs = new ArrayList<>();
        // An AAR whose file name starts with an OLD_SUPPORT prefix is replaced in inputs by its
        // jetified copy in target/aars-jetified under the same name. For example, refresh-x.aar
        // becomes aars-jetified/refresh-x.aar. Every other AAR is used as it is.
        for (Path aar : all) {
            String name = aar.getFileName().toString();
            boolean old = false;
            for (String prefix : OLD_SUPPORT) {
                old |= name.startsWith(prefix);
            }
            if (old) {
                Path out = jetified.resolve(name);
                mappings.add(new FileMapping(aar.toFile(), out.toFile()));
                inputs.add(out);
            } else {
                inputs.add(aar);
            }
        }
        // transform2 must finish before the loop below, because that loop opens the jetified files
        // listed in inputs.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform2(mappings, true, false);

        // -m makes aapt write R classes. The app's own res directory is the first -S, and library
        // res directories are appended after it.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        for (Path aar : inputs) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // Each AAR is unpacked to target/aar/<name>, and its classes.jar then goes into
            // target/classes. A later AAR's class with the same entry name overwrites an earlier
            // one.
            unzip(Files.newInputStream(aar), dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) {
                unzip(Files.newInputStream(jar), classes);
            }
            Path res = dir.resolve("res");
            // A library's res is passed to aapt only if it holds at least one file and the AAR is
            // not classes-only. fixIds rewrites it in place first.
            if (Files.isDirectory(res) && hasFiles(res) && !name.startsWith(CLASSES_ONLY)) {
                fixIds(res);
                command.add("-S");
                command.add(res.toString());
            }
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // A manifest package is kept only when its res went into the command, and only once.
            // --extra-packages then makes aapt generate an R class under each of those packages as
            // well.
            if (m.find() && command.contains(res.toString()) && !packages.contains(m.group(1))) {
                packages.add(m.group(1));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path ap = target.resolve("resources.ap_");
        command.addAll(List.of("--auto-add-overlay", "--extra-packages", String.join(":", packages),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-A", base.resolve("src/main/assets").toString(),
                "-J", gen.toString(), "-F", ap.toString()));
        // inheritIO puts aapt's output into the build log. A non-zero exit stops the build and
        // reports the whole command.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The absolute path lets Robolectric find the resource package whatever the tests' working
        // directory is.
        Files.writeString(config, "android_resource_apk=" + ap.toAbsolutePath()
                + "\nandroid_custom_package=com.mu.lexiang\n");
    }

    /**
     * Files.walk also yields dir itself and its subdirectories, so only a regular file at any
     * depth counts. A tree of empty folders gives false.
     */
    static boolean hasFiles(Path dir) throws Exception {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** aapt v1 rejects <id name="x"/> in library values. */
    static void fixIds(Path res) throws Exception {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files sitting directly in a values or values-* folder are scanned.
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml")
                    && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String text = Files.readString(f);
                // For example, <id name="a" /> becomes <item type="id" name="a"/>. Tags with other
                // attributes or a body don't match. Unchanged files are not rewritten.
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!fixed.equals(text)) {
                    Files.writeString(f, fixed);
                }
            }
        }
    }

    static void unzip(InputStream in, Path dest) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            // Directory entries are skipped because createDirectories makes each parent as needed.
            // META-INF entries are never copied.
            while ((e = zip.getNextEntry()) != null) {
                if (e.isDirectory() || e.getName().startsWith("META-INF")) {
                    continue;
                }
                Path out = dest.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Files.copy reads only up to the end of the current entry. REPLACE_EXISTING lets
                // reruns overwrite earlier output.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
