/*
 * Prepares an Android library build that runs outside Gradle. Each AAR under target/aars/all has
 * its code jars unpacked into the main or the test class output. Which one is chosen by whether a
 * file of the same name also sits in target/aars/main. Resources and package names are taken only
 * from main AARs, and they feed a single aapt run together with the app's manifest, res folder and
 * optional assets. The aapt command list grows while the AARs are read and runs once at the end. A
 * failing aapt stops the build before the Robolectric config is written.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: Maven puts no AAR on a classpath, so this unpacks each AAR's classes.jar
 * and libs/*.jar into target/classes (test-only AARs into target/test-classes), runs Debian's aapt over the app's and the
 * AARs' resources to make R and the resource apk, and writes Robolectric's test_config.properties.
 * Arguments: the target folder, the framework-res.apk to link against.
 */
public class PrepareAars {

    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        // The project root is the target folder's parent, so paths such as src/main/res resolve
        // against it whatever the working directory.
        File root = target.getAbsoluteFile().getParentFile();
        File classes = new File(target, "classes");
        File testClasses = new File(target, "test-classes");
        // Only the names are kept; they decide for each AAR whether its jars go to classes or
        // test-classes.
        List<String> mainAars = list(new File(target, "aars/main"));
        List<String> packages = new ArrayList<>();
        // -J is where aapt writes R.java (-m nests it in package folders) and -F is the resource
        // apk later named in the test config. The app's res is the first -S, and aapt takes the
        // left-most match across -S folders, so app resources override same-named AAR ones.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", new File(root, "src/main/AndroidManifest.xml").getPath(),
                "-I", args[1], "-J", new File(target, "generated-sources/aapt").getPath(),
                "-F", new File(target, "resources.ap_").getPath(), "-S", new File(root, "src/main/res").getPath()));
        for (String name : list(new File(target, "aars/all"))) {
            // An AAR counts as main only when a file of exactly the same name is in aars/main;
            // otherwise it is test-only.
            boolean main = mainAars.contains(name);
            File resDir = new File(target, "aar-res/" + name);
            try (ZipFile aar = new ZipFile(new File(target, "aars/all/" + name))) {
                for (ZipEntry e : java.util.Collections.list(aar.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(aar.getInputStream(e), main ? classes : testClasses);
                    } else if (main && n.startsWith("res/") && !e.isDirectory()) {
                        copy(aar.getInputStream(e), new File(resDir, n));
                    } else if (main && n.equals("AndroidManifest.xml")) {
                        String xml = new String(readAll(aar.getInputStream(e)), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        // Duplicate packages are skipped, so --extra-packages names each package
                        // once.
                        if (m.find() && !packages.contains(m.group(1))) {
                            packages.add(m.group(1));
                        }
                    }
                }
            }
            // Appended per AAR in sorted name order, always after the app's own res folder.
            if (new File(resDir, "res").isDirectory()) {
                command.add("-S");
                command.add(new File(resDir, "res").getPath());
            }
        }
        // Created before aapt runs so its -J output folder exists.
        new File(target, "generated-sources/aapt").mkdirs();
        File assets = new File(root, "src/main/assets");
        if (assets.isDirectory()) {
            command.add("-A");
            command.add(assets.getPath());
        }
        command.add("--extra-packages");
        // The list is joined with colons, so [a.b, c.d] gives "a.b:c.d" and aapt writes an R class
        // for each package. If no main manifest was found, the argument is an empty string.
        command.add(String.join(":", packages));
        // inheritIO sends aapt's output to this build's console, and waitFor blocks until aapt
        // exits.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
        // Placed under test-classes so Robolectric finds it on the test classpath at this fixed
        // path.
        File config = new File(testClasses, "com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        // Absolute paths let the tests locate the manifest and resource apk from any working
        // directory.
        String text = "android_merged_manifest=" + new File(root, "src/main/AndroidManifest.xml").getAbsolutePath()
                + "\nandroid_resource_apk=" + new File(target, "resources.ap_").getAbsolutePath()
                + "\nandroid_custom_package=com.zaltavan.aibanjinsheng\n";
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the sorted .aar names in dir. When dir is missing or unreadable, File.list gives
     * null and the result is an empty list.
     */
    private static List<String> list(File dir) {
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        if (files != null) {
            for (String f : files) {
                if (f.endsWith(".aar")) {
                    names.add(f);
                }
            }
        }
        // Sorting fixes the order that File.list leaves unspecified, so repeated builds process
        // AARs the same way.
        java.util.Collections.sort(names);
        return names;
    }

    private static void unjar(InputStream in, File dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            // META-INF entries are skipped so manifests and signature files from different jars
            // don't collect in the class folder. A later jar overwrites earlier files with the
            // same path.
            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) {
                File out = new File(dir, e.getName());
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // transferTo copies only the current entry, up to its end.
                    zip.transferTo(os);
                }
            }
        }
    }

    private static void copy(InputStream in, File out) throws IOException {
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            in.transferTo(os);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
