/*
 * Unpacks every AAR under target/aar/main with its jars, resources and manifest package, and
 * unpacks only the jars of those found just under target/aar/test. One aapt run then builds R
 * sources for the app and for every collected package, plus the resource package app.ap_. The
 * Robolectric properties are written last, and only after aapt has succeeded.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources: takes classes.jar, libs/*.jar and res/ out of every
 * AAR that Maven copied (main ones into target/classes, test-only ones into target/test-classes),
 * compiles the app's resources together with the libraries' ones with aapt (R classes and a
 * resource package that also holds the assets), and writes the properties through which
 * Robolectric finds them.
 * Arguments: the project folder and the path of the framework-res.apk that aapt links against.
 */
public class Prepare {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path frameworkRes = Paths.get(args[1]);
        // A TreeSet, so main AARs are handled in name order, which fixes both their -S order and
        // which jar's copy of a class is written last.
        Set<String> mainAars = new TreeSet<>(list(target.resolve("aar/main")));
        List<String> resDirs = new ArrayList<>();
        // Seeded with app and app.common.core so R classes are generated in those packages even
        // though no AAR declares them; a package seen twice is kept once.
        Set<String> packages = new LinkedHashSet<>(List.of("app", "app.common.core"));
        for (String aar : mainAars) {
            Path res = target.resolve("aar-res").resolve(aar.replace(".aar", ""));
            String pkg = unpack(target.resolve("aar/main").resolve(aar), target.resolve("classes"), res);
            if (pkg != null) {
                packages.add(pkg);
            }
            if (Files.isDirectory(res)) {
                resDirs.add(res.toString());
            }
        }
        // A test AAR with the same file name as a main one is skipped, since its classes are
        // already in target/classes; test AARs add no resources or packages.
        for (String aar : list(target.resolve("aar/test"))) {
            if (!mainAars.contains(aar)) {
                unpack(target.resolve("aar/test").resolve(aar), target.resolve("test-classes"), null);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The app's own res is the first -S, so it takes precedence over a library resource of the
        // same name; --auto-add-overlay lets the later folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-J", gen.toString(),
                "-F", target.resolve("app.ap_").toString(), "-A", base.resolve("src/main/assets").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // The app's package leaves the list, so --extra-packages gets only the other packages,
        // joined by colons.
        packages.remove("com.jaldedex.enemgratuito");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops here, before the properties file is written.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=com.jaldedex.enemgratuito\n");
    }

    static List<String> list(Path dir) throws IOException {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, "*.aar")) {
                stream.forEach(p -> names.add(p.getFileName().toString()));
            }
        }
        return names;
    }

    /** Unpacks one AAR; returns its manifest's package when res is given. */
    static String unpack(Path aar, Path classes, Path res) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // The AAR's main jar and any jars under libs/ are all flattened into the same
                // classes folder.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        unzip(in, classes);
                    }
                } else if (res != null && name.startsWith("res/")) {
                    // Drops the leading res/, e.g. res/layout/a.xml goes to layout/a.xml under the
                    // AAR's own resource folder.
                    Path out = res.resolve(name.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    if (name.endsWith(".xml")) {
                        data = rewrite(name, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                } else if (res != null && name.equals("AndroidManifest.xml")) {
                    // The first package attribute in the manifest text wins, and none found leaves
                    // pkg null; with a null res this branch never runs, so the result is null too.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                    pkg = m.find() ? m.group(1) : null;
                }
            }
        }
        return pkg;
    }

    /** The three forms of newer library resources that aapt v1 does not accept. */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // E.g. <id name="a"/> becomes <item type="id" name="a"/>; this applies to every values
            // folder, values-v21 included.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops a format written before an android: name, e.g. <attr format="string"
            // name="android:text"/> becomes <attr name="android:text"/>; the next line handles a
            // format written after the name.
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            return xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        }
        // Outside values folders every @id/ reference becomes @+id/, so the id is created where it
        // is first used.
        return xml.replace("=\"@id/", "=\"@+id/");
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.isDirectory()) {
                continue;
            }
            Path out = dir.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            // Copies only the current entry, since the zip stream reports its end at each entry's
            // end; REPLACE_EXISTING lets a later jar overwrite a class file of the same name.
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
