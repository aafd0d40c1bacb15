// AndroidBuild: the Android part of the Maven build, run at generate-sources as a single-source
// program (`java tools/AndroidBuild.java key=value ...`, see pom.xml). It
//   1. copies src/main/java minus the pom's exclusion list, and stubs/ whole, to target/generated-sources/app-src
//      (both kotlinc and javac compile that copy, so the list holds for both);
//   2. unzips each AAR's classes.jar and libs/*.jar into target/classes;
//   3. copies each AAR's res/ to target/android/res/<aar>, rewritten so that Debian's aapt 10
//      (API 29) accepts it (see rewriteValues / rewriteXml);
//   4. runs one `aapt package` over the app's res and all AAR res: target/resources.ap_
//      (read by Robolectric) and com.<app>.R;
//   5. writes one small R class per library package with the symbols of that AAR's R.txt and
//      the ids of aapt's R.txt (symbols absent from the app's table become 0).
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs as a single pass of static methods that share four pieces of state: arg holds the key=value
 * pairs, target the output root, framework the public API 29 resource names, and compatAttrs the
 * android: attributes renamed while AAR resources are rewritten. The order of calls matters.
 * loadFramework must fill framework before any AAR is unpacked, because every rewrite rule
 * consults it. writeCompatAttrs must run after the last AAR, so that its declarations cover every
 * renamed attribute. Results are cached across runs through copied timestamps, .done stamps and
 * text files under target/android, so a repeat run mostly reruns only aapt and the library R
 * generation.
 */
public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static Map<String, String> arg = new HashMap<>();
    static Path target;
    /** Public framework resources of API 29 ("attr/theme", "style/TextAppearance", ...). */
    static Set<String> framework = new HashSet<>();
    /** android: attributes unknown to API 29 that styleables declare; become app attrs "android_X". */
    static Set<String> compatAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=' only, so a value may itself contain '='. An
        // argument with no '=' gives index -1, and substring then throws.
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        target = Paths.get(arg.get("target"));
        long t0 = System.currentTimeMillis();
        copySources();
        List<Path> aars = new ArrayList<>();
        // A missing aars file counts as an empty list. Entries are separated by the platform path
        // separator, and blank ones are skipped, so a trailing separator adds nothing.
        String list = Files.exists(Paths.get(arg.get("aars"))) ? Files.readString(Paths.get(arg.get("aars"))).trim() : "";
        for (String s : list.split(File.pathSeparator)) if (!s.isBlank()) aars.add(Paths.get(s.trim()));
        // Sorting by file name makes the joined list text independent of input order, so the
        // comparison with aars.list below only fires when the set of AARs differs.
        aars.sort(Comparator.comparing(p -> p.getFileName().toString()));
        // A changed AAR list leaves stale library classes behind: start target/classes afresh.
        Path seen = target.resolve("android/aars.list");
        String current = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
        // Deleting android/aar also deletes every .done stamp, so each AAR is unpacked again into
        // the emptied classes folder.
        if (!Files.exists(seen) || !Files.readString(seen).equals(current)) {
            deleteTree(target.resolve("classes"));
            deleteTree(target.resolve("android/aar"));
            Files.createDirectories(seen.getParent());
            Files.writeString(seen, current);
        }
        // This must precede the unpack loop, because the rewrites read framework, and the compat
        // attrs of AARs that stay cached are only known from the file loaded here.
        loadFramework();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Set<String>> packageSymbols = new TreeMap<>(); // library package -> R.txt lines
        for (Path aar : aars) {
            Path out = unpackAar(aar);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path rtxt = out.resolve("R.txt"), mf = out.resolve("AndroidManifest.xml");
            // An AAR yields a library R class only if it has a non-empty R.txt and a manifest with
            // a package attribute. AARs that share a package merge their lines, and the set drops
            // exact duplicates.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(mf)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
                if (m.find()) packageSymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>())
                        .addAll(Files.readAllLines(rtxt));
            }
        }
        // This is added after the loop, so it sees the attrs renamed by every AAR rewritten in
        // this run as well as those recorded by earlier runs.
        resDirs.add(writeCompatAttrs());
        runAapt(resDirs);
        writeLibraryRs(packageSymbols);
        if (System.getenv("ANDROID_BUILD_VERBOSE") != null) System.out.println("[AndroidBuild] " + aars.size() + " AARs, " + packageSymbols.size()
                + " library R classes, " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---- 1. sources minus the exclusion list -------------------------------------------------
    static void copySources() throws IOException {
        Path src = Paths.get(arg.get("src")), out = target.resolve("generated-sources/app-src");
        List<PathMatcher> excludes = new ArrayList<>();
        for (String line : arg.getOrDefault("excludes", "").split("\n")) { // "# ..." lines are comments
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            for (String e : line.trim().split("\\s+"))
                excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + e));
        }
        Set<Path> keep = new HashSet<>();
        // stubs/ (stand-ins for outside code, beside src/) is main code too, never excluded.
        Path stubs = Paths.get(arg.getOrDefault("stubs", "stubs"));
        for (Path root : List.of(src, stubs))
        if (Files.isDirectory(root)) try (Stream<Path> s = Files.walk(root)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = root.relativize(p);
                // root == src compares identity, which holds because both come from the same
                // List.of. As a result, files under stubs are never tested against the globs.
                if (root == src && excludes.stream().anyMatch(m -> m.matches(rel))) continue;
                Path dst = out.resolve(rel.toString());
                keep.add(dst);
                // An unchanged file is skipped when its modification time and size both match.
                // COPY_ATTRIBUTES below carries the time over, which lets this test match on the
                // next run.
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(p))
                        && Files.size(dst) == Files.size(p)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Removes copies whose source was deleted or newly excluded, so the compilers see no
        // leftover files. Emptied directories are left in place.
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!keep.contains(p)) Files.delete(p);
        }
    }

    // ---- 2./3. AAR classes and resources ---------------------------------------------------
    /** Unpacks one AAR into target/android/aar/<name> (res rewritten) and its jars into target/classes. */
    static Path unpackAar(Path aar) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // .done marks a finished unpack of this AAR. It is written last in this method, so an
        // interrupted run unpacks the AAR again.
        Path out = target.resolve("android/aar/" + name), stamp = out.resolve(".done");
        Path classes = target.resolve("classes");
        // The classes check also triggers a fresh unpack when target/classes was removed since the
        // last run, for example by a clean.
        if (Files.exists(stamp) && Files.exists(classes)) return out;
        deleteTree(out);
        Files.createDirectories(out);
        Files.createDirectories(classes);
        Map<String, byte[]> resFiles = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                byte[] data = zip.getInputStream(e).readAllBytes();
                // Jars from every AAR unpack into the one shared classes folder. A class present
                // in two AARs ends up as the copy from whichever AAR was unpacked last.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unzipJar(data, classes);
                else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) Files.write(out.resolve(n), data);
                else if (n.startsWith("res/")) resFiles.put(n.substring(4), data);
            }
        }
        // res entries are gathered first and rewritten together, because macros from any values
        // file must be known before any XML in the AAR is rewritten.
        if (!resFiles.isEmpty()) rewriteRes(resFiles, out.resolve("res"));
        // The stamp records the AAR path, although only its presence is checked.
        Files.writeString(stamp, aar.toString());
        return out;
    }

    static void unzipJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Manifests, signature files and module descriptors are left out, since all jars
                // share one folder where these per-jar files would overwrite one another.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path dst = classes.resolve(n);
                Files.createDirectories(dst.getParent());
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches a folder whose last qualifier is a version; for example, values-night-v31 gives 31.
     */
    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)$");

    static void rewriteRes(Map<String, byte[]> files, Path out) throws Exception {
        // <macro name="x">value</macro> (material): collected first, then inlined everywhere.
        Map<String, String> macros = new HashMap<>();
        for (var f : files.entrySet()) {
            if (!f.getKey().startsWith("values")) continue;
            // Only macros with a plain-text body ([^<]*) are collected. A macro whose body holds
            // markup is not collected, and references to it stay as written.
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(f.getValue(), "UTF-8"));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (var f : files.entrySet()) {
            String path = f.getKey(), dir = path.substring(0, path.indexOf('/'));
            Matcher v = HIGH_API.matcher(dir);
            // Whole folders for API 30 and up are dropped. For example, values-v31 goes while
            // values-v29 stays, and resources defined only in a dropped folder are missing from
            // the table.
            if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue; // aapt 10 knows up to API 29
            Path dst = out.resolve(path);
            Files.createDirectories(dst.getParent());
            // Files that are not XML, such as images or fonts, are copied byte for byte.
            if (!path.endsWith(".xml")) { Files.write(dst, f.getValue()); continue; }
            String text = new String(f.getValue(), "UTF-8");
            if (!macros.isEmpty()) text = inlineMacros(text, macros);
            Document doc = parse(text);
            // values files get the resource-level rewrite, and all other XML gets the attribute
            // rewrite. Only folders starting with layout get the @id to @+id change.
            if (dir.startsWith("values")) rewriteValues(doc); else rewriteXml(doc.getDocumentElement(), dir.startsWith("layout"));
            write(doc, dst);
        }
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        // Up to five passes run, so a macro whose value is itself an @macro reference still
        // resolves. A name missing from macros is written back unchanged, so the text keeps
        // '@macro/' and the loop then runs all five passes.
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /** values folders: the resource kinds aapt 10 does not know, and android: attrs newer than API 29. */
    static void rewriteValues(Document doc) {
        Element root = doc.getDocumentElement();
        // children returns a snapshot list, so removing or renaming nodes inside this loop does
        // not disturb the iteration.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                case "macro", "overlayable", "staging-public-group", "staging-public-group-final" -> root.removeChild(e);
                // A bare <id name="x"/> becomes <item name="x" type="id"/>, keeping its name.
                case "id" -> { Element item = (Element) doc.renameNode(e, null, "item"); item.setAttribute("type", "id"); }
                case "dimen" -> {
                    // Only a percentage dimen, such as <dimen name="w">50%</dimen>, is retyped as
                    // an item of format fraction. Other dimens stay untouched.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = (Element) doc.renameNode(e, null, "item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                    }
                }
                case "declare-styleable" -> {
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e)) {
                        String n = a.getAttribute("name");
                        // A styleable that lists the same attr name twice keeps only the first
                        // entry.
                        if (!seen.add(n)) { e.removeChild(a); continue; }
                        if (!n.startsWith("android:")) continue;
                        // The format and any child enum or flag entries are stripped, leaving a
                        // bare reference to the attr.
                        a.removeAttribute("format");
                        for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
                        String attr = n.substring(8);
                        // For example, android:x unknown to API 29 is renamed android_x inside the
                        // styleable and later declared as an app attr by writeCompatAttrs.
                        if (!framework.contains("attr/" + attr)) { // keep the field Styleable_android_X
                            compatAttrs.add(attr);
                            a.setAttribute("name", "android_" + attr);
                        }
                    }
                }
                case "style", "theme" -> {
                    for (Element item : children(e)) {
                        String n = item.getAttribute("name");
                        // Items are dropped one by one, keeping the rest of the style. An item
                        // goes if it sets an android: attr that is not public or if its value
                        // names a framework resource that is not public.
                        if ((n.startsWith("android:") && !framework.contains("attr/" + n.substring(8)))
                                || !frameworkRefsKnown(item.getTextContent())) e.removeChild(item);
                    }
                    // An unknown framework parent is replaced by an empty parent, which keeps the
                    // style itself.
                    if (!frameworkRefsKnown(e.getAttribute("parent"))) e.setAttribute("parent", "");
                }
                default -> {
                    // Any other value resource that refers to a non-public framework resource is
                    // removed entirely; for example, a color pointing at @android:color/x when x
                    // is not public.
                    if (!frameworkRefsKnown(e.getTextContent())) root.removeChild(e);
                }
            }
        }
    }

    /** Layouts, drawables, colors...: android: attributes unknown to API 29 go; @id/x becomes @+id/x in layouts. */
    static void rewriteXml(Element e, boolean layout) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop walks backwards because removing an attribute shifts the live NamedNodeMap, and
        // going forwards would skip the attribute after each removal.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !framework.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a); continue;
            }
            // This also drops attributes outside the android namespace whose value names a
            // non-public framework resource.
            if (!frameworkRefsKnown(a.getValue())) { e.removeAttributeNode(a); continue; }
            // Each @id/x reference becomes @+id/x, so the id is created even when no file declares
            // it with @+id.
            if (layout && a.getValue().startsWith("@id/")) a.setValue("@+id/" + a.getValue().substring(4));
        }
        for (Element c : children(e)) rewriteXml(c, layout);
    }

    static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

    /** False if the text refers to a framework resource that API 29 does not make public. */
    static boolean frameworkRefsKnown(String text) {
        // Null, empty text and text without 'android:' are always accepted.
        if (text == null || !text.contains("android:")) return true;
        Matcher m = FW_REF.matcher(text);
        while (m.find()) {
            String type = m.group(1) != null ? m.group(1) : "attr";
            if (!framework.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    /** Top-level declarations of the app attrs that stand in for newer android: attrs. */
    static Path writeCompatAttrs() throws IOException {
        Path dir = target.resolve("android/compat-res/values");
        Files.createDirectories(dir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : compatAttrs)
            sb.append("  <attr name=\"android_").append(a)
              .append("\" format=\"reference|string|color|float|integer|boolean|dimension|fraction\"/>\n");
        Path f = dir.resolve("compat_attrs.xml");
        String s = sb.append("</resources>\n").toString();
        // The file is rewritten only when its content differs.
        if (!Files.exists(f) || !Files.readString(f).equals(s)) Files.writeString(f, s);
        // Returns compat-res, the parent of values, so the folder can be passed to aapt as one
        // more -S resource folder.
        return dir.getParent();
    }

    static void loadFramework() throws Exception {
        Path cache = target.resolve("android/framework-public.txt");
        // The dump runs only once per target folder. Later runs read the cached list, so switching
        // the framework jar needs framework-public.txt deleted.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(arg.get("aapt"), "dump", "resources", arg.get("framework"))
                    .redirectErrorStream(true).start();
            Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x(\\w+)");
            List<String> names = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(l);
                    // Only names whose flags have bit 0x40000000 set enter the list. For example,
                    // flags=0x40000004 is kept, while flags=0x00000004 is not.
                    if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) names.add(m.group(1));
                }
            }
            // An empty list counts as a failure, so an unusable dump is never cached.
            if (p.waitFor() != 0 || names.isEmpty()) throw new IOException("aapt dump resources failed");
            Files.createDirectories(cache.getParent());
            Files.write(cache, names);
        }
        framework.addAll(Files.readAllLines(cache));
        // Rewritten AARs are cached; their compat attrs are recorded beside them.
        Path compat = target.resolve("android/compat-attrs.txt");
        // AARs that are skipped as already unpacked add no attrs in this run, so the set is seeded
        // from the previous run's record.
        if (Files.exists(compat)) compatAttrs.addAll(Files.readAllLines(compat));
        // The hook writes the set when the JVM exits, including after an exception, so the record
        // covers every AAR rewritten so far. Write errors are ignored.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try { Files.write(compat, compatAttrs); } catch (IOException ignored) { }
        }));
    }

    // ---- 4. aapt ---------------------------------------------------------------------------
    static void runAapt(List<Path> aarRes) throws Exception {
        Path rSrc = target.resolve("generated-sources/r"), symbols = target.resolve("android/symbols");
        // Clears all generated R sources, both the app's and those written by writeLibraryRs, so R
        // classes of libraries no longer present disappear.
        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        Files.createDirectories(symbols);
        // -m makes aapt create package folders under the -J output. --auto-add-overlay lets later
        // -S folders add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", arg.get("framework")));
        // The app's own res is passed first, ahead of all AAR res. aapt lets the first -S match
        // take precedence, so app resources override library ones.
        if (Files.isDirectory(Paths.get(arg.get("res")))) cmd.addAll(List.of("-S", arg.get("res")));
        for (Path r : aarRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) cmd.addAll(List.of("-A", arg.get("assets")));
        cmd.addAll(List.of("-J", rSrc.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so aapt cannot stall on a full pipe. It is printed
        // only when aapt fails.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IOException("aapt package failed");
        }
    }

    // ---- 5. library R classes --------------------------------------------------------------
    static void writeLibraryRs(Map<String, Set<String>> packageSymbols) throws IOException {
        Map<String, String> ints = new HashMap<>();    // "type name" -> id from the app's table
        Map<String, String> arrays = new HashMap<>();  // styleable name -> "{ ... }"
        // Lines look like 'int color black 0x7f010000' or 'int[] styleable Foo {
        // 0x7f010001,0x7f010002 }'. Splitting with a limit of 4 keeps the whole brace list in the
        // last field.
        for (String l : Files.readAllLines(target.resolve("android/symbols/R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            // Array entries are keyed by name alone, while ints use 'type name'; for example, 'int
            // attr foo 0x7f020000' is stored under 'attr foo'.
            if (f[0].equals("int[]")) arrays.put(f[2], f[3].trim());
            else ints.put(f[1] + " " + f[2], f[3].trim());
        }
        Path rSrc = target.resolve("generated-sources/r");
        for (var e : packageSymbols.entrySet()) {
            // The app's package already gets aapt's full R class, so no library R is written over
            // it.
            if (e.getKey().equals(arg.get("package"))) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> done = new HashSet<>();
            for (String l : e.getValue()) {
                String[] f = l.split(" ", 4);
                // The key is 'type name', so a symbol repeated across merged R.txt files is
                // written once. Lines with fewer than three fields are skipped.
                if (f.length < 3 || !done.add(f[1] + " " + f[2])) continue;
                StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
                // A styleable absent from the app's table becomes an empty array, just as a
                // missing int becomes 0.
                if (f[0].equals("int[]"))
                    sb.append("    public static int[] ").append(f[2]).append(" = new int[] ")
                      .append(arrays.getOrDefault(f[2], "{ }").replace("{", "{ ").replace("}", " }")).append(";\n");
                else
                    sb.append("    public static int ").append(f[2]).append(" = ")
                      .append(ints.getOrDefault(f[1] + " " + f[2], "0")).append(";\n");
            }
            // The TreeMap orders the nested classes by type name, so the generated source is the
            // same on every run for the same inputs.
            StringBuilder java = new StringBuilder("// Generated by tools/AndroidBuild.java from the library's R.txt and aapt's ids.\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n  private R() { }\n");
            for (var t : types.entrySet())
                java.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
                    .append(t.getKey()).append("() { }\n").append(t.getValue()).append("  }\n");
            java.append("}\n");
            Path f = rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, java);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------
    static Document parse(String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what gives getNamespaceURI and getLocalName in rewriteXml their
        // values.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(text)));
    }

    static void write(Document doc, Path dst) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream o = Files.newOutputStream(dst)) { t.transform(new DOMSource(doc), new StreamResult(o)); }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Only element children are collected, while text and comments are skipped. The copy lets
        // callers remove or rename nodes while iterating.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists every file before its directory, so each directory is already
            // empty when it is deleted.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
