import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** java tools/Aapt.java <android-all-14.jar> <aars.txt> <manifest> <app-res> <gen-dir> <out-apk> <test-config-props> [assets]
 *  Builds a tiny framework apk (AndroidManifest.xml + resources.arsc) from android-all 14 (Debian's aapt cannot
 *  read API 35's resources.arsc; its own framework-res.apk is API 29 and lacks android:lStar), then runs
 *  aapt package with the app res first (highest priority) and every AAR res dir as overlay, generating R.java
 *  for the app package and (--extra-packages) for each AAR package, plus the linked resource apk. */
public class Aapt {
  public static void main(String[] a) throws Exception {
    Path fwJar = Path.of(a[0]), aars = Path.of(a[1]), manifest = Path.of(a[2]), appRes = Path.of(a[3]);
    Path gen = Path.of(a[4]), apk = Path.of(a[5]), props = Path.of(a[6]);
    Path fw = apk.resolveSibling("android-framework.apk");
    Files.createDirectories(gen); Files.createDirectories(apk.getParent());
    if (!Files.exists(fw)) {
      try (ZipFile z = new ZipFile(fwJar.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(fw))) {
        for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
          out.putNextEntry(new ZipEntry(n)); z.getInputStream(z.getEntry(n)).transferTo(out); out.closeEntry();
        }
      }
    }
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", fw.toString(), "-J", gen.toString(), "-F", apk.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    if (a.length > 7 && Files.isDirectory(Path.of(a[7]))) { cmd.add("-A"); cmd.add(a[7]); }
    StringJoiner pk = new StringJoiner(":");
    Set<String> seen = new HashSet<>();
    for (String line : Files.readAllLines(aars)) {
      if (line.isBlank()) continue;
      String[] f = line.split("\t");
      if (f[2].equals("true")) { cmd.add("-S"); cmd.add(f[0] + "/res"); }
      if (!f[1].isEmpty() && seen.add(f[1])) pk.add(f[1]);
    }
    if (pk.length() > 0) { cmd.add("--extra-packages"); cmd.add(pk.toString()); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
    Files.createDirectories(props.getParent());
    Files.writeString(props, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=\n");
    System.out.println("Aapt: R.java for " + (seen.size() + 1) + " packages, " + apk);
  }
}
