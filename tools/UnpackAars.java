import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** java tools/UnpackAars.java <aar-classpath-file> <classes-out> <aars-out>
 *  Reads the ':'-separated AAR paths written by dependency:build-classpath (includeTypes=aar), merges every
 *  classes.jar and libs/*.jar into <classes-out> (first wins; META-INF/services concatenated), and extracts
 *  res/, AndroidManifest.xml, R.txt of each AAR to <aars-out>/<n>-<name>/. Writes <aars-out>/aars.txt
 *  (one line per AAR: dir<TAB>package<TAB>hasRes) in class-path order. */
public class UnpackAars {
  public static void main(String[] a) throws Exception {
    String cp = Files.readString(Path.of(a[0])).trim();
    Path classes = Path.of(a[1]), out = Path.of(a[2]);
    Files.createDirectories(classes); Files.createDirectories(out);
    StringBuilder list = new StringBuilder();
    int n = 0;
    for (String p : cp.isEmpty() ? new String[0] : cp.split(File.pathSeparator)) {
      Path aar = Path.of(p);
      String name = String.format("%03d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path dir = out.resolve(name);
      String pkg = ""; boolean hasRes = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements();) {
          ZipEntry e = en.nextElement(); String en2 = e.getName();
          if (e.isDirectory()) continue;
          if (en2.equals("classes.jar") || (en2.startsWith("libs/") && en2.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { mergeJar(in, classes, name); }
          } else if (en2.startsWith("res/") || en2.equals("AndroidManifest.xml") || en2.equals("R.txt")) {
            Path t = dir.resolve(en2); Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
            if (en2.startsWith("res/")) hasRes = true;
            if (en2.matches("res/values[^/]*/[^/]+\\.xml")) {  // old aapt knows <item type="id"/>, not <id/>
              String x = Files.readString(t);
              String y = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                          .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
              if (!x.equals(y)) Files.writeString(t, y);
            }
            if (en2.equals("AndroidManifest.xml")) {
              String m = Files.readString(t);
              var mm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
              if (mm.find()) pkg = mm.group(1);
            }
          }
        }
      }
      fixForAapt(dir.resolve("res"));
      list.append(dir.toAbsolutePath()).append('\t').append(pkg).append('\t').append(hasRes).append('\n');
    }
    Files.writeString(out.resolve("aars.txt"), list.toString());
    System.out.println("UnpackAars: " + n + " AARs merged into " + classes);
  }
  /** Fixes for Debian's aapt: it knows no <macro> (put each macro's value where @macro/name is used), no
   *  forward @id/ reference (write @+id/), no attr declared twice in one declare-styleable (drop the
   *  repeat), no format on a framework attr, and no fraction written as <dimen>. */
  static void fixForAapt(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xmls = new ArrayList<>();
    try (var s = Files.walk(res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
    var macro = java.util.regex.Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    Map<String, String> macros = new HashMap<>();
    for (Path p : xmls) { var m = macro.matcher(Files.readString(p)); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
    var use = java.util.regex.Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    var styleable = java.util.regex.Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    var attr = java.util.regex.Pattern.compile("\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?/>");
    for (Path p : xmls) {
      String x = Files.readString(p), y = macro.matcher(x).replaceAll("");
      for (int i = 0; i < 5 && y.contains("@macro/"); i++)
        y = use.matcher(y).replaceAll(m -> java.util.regex.Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      if (p.getParent().getFileName().toString().startsWith("values")) {
        y = y.replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"", "<attr name=\"$1\"")
             .replaceAll("<dimen name=\"([a-z0-9_]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        y = styleable.matcher(y).replaceAll(m -> {
          Set<String> seen = new HashSet<>();
          return java.util.regex.Matcher.quoteReplacement(attr.matcher(m.group()).replaceAll(a -> seen.add(a.group(1)) ? java.util.regex.Matcher.quoteReplacement(a.group()) : ""));
        });
      } else {
        y = y.replace("\"@id/", "\"@+id/");
      }
      if (!x.equals(y)) Files.writeString(p, y);
    }
  }
  static void mergeJar(InputStream in, Path classes, String aar) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null;) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
      Path t = classes.resolve(n); Files.createDirectories(t.getParent());
      // Kotlin reads every META-INF/*.kotlin_module: two AARs' modules of one name must both stay
      if (n.endsWith(".kotlin_module") && Files.exists(t)) t = t.resolveSibling(aar + "-" + t.getFileName());
      if (n.startsWith("META-INF/services/") && Files.exists(t)) {
        Files.write(t, ("\n" + new String(zin.readAllBytes())).getBytes(), StandardOpenOption.APPEND);
      } else if (!Files.exists(t)) {
        Files.copy(zin, t);
      }
    }
  }
}
