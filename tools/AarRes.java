/*
 * Two modes, chosen by the first argument: rewriting resource folders, or generating library R
 * classes. In the rewriting mode, main first fills the static known set, then convert rewrites
 * each folder through regex passes that consult known. As a side effect, styleable records every
 * unknown framework attribute in renamedAttrs. Only after all folders are converted does main
 * write the compat file from renamedAttrs, so that file holds names from every input. All
 * rewriting goes through replace, which lets each match compute its own substitution.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes the res/ folders of modern AARs compilable by Debian's aapt (Android 10, framework API 29).
 * Run by tools/android-res.sh as: java tools/AarRes.java <public-framework-names> <out> <res-dir>...
 * Each <res-dir> is copied to <out>/<n>/ with these changes (R field names stay the same):
 *  - folders qualified -v30 and up are left out (they use framework resources API 29 lacks);
 *  - <id name="x"/> becomes <item type="id" name="x"/> (aapt2 syntax);
 *  - <dimen name="x">30%</dimen> becomes an <item type="dimen" format="fraction">;
 *  - <macro> definitions (aapt2 only) are dropped and every @macro/x is replaced by its value;
 *  - an <attr> listed twice in one <declare-styleable> is kept once, a framework one without format;
 *  - in layouts and other XML files, @id/x becomes @+id/x (aapt 1 wants ids defined before use);
 *  - a framework attribute unknown to API 29 (android:lStar ...) named in a <declare-styleable>
 *    becomes the local attribute android_lStar, whose R.styleable field has the same name
 *    (X_android_lStar), declared once in <out>/0/values/aapt1_compat.xml; style items and XML
 *    attributes that set such an attribute are dropped.
 * Prints the folders to give aapt as -S, in order.
 *
 * Second use: java tools/AarRes.java r <app R.txt> <gen dir> <package>=<library R.txt>...
 * writes for each library package an R.java with the fields that its R.txt names (as AGP
 * does), valued from the R.txt that aapt wrote for the whole app.  A field that the app
 * lacks (its resource was left out above) gets 0, or an empty array.
 */
public class AarRes {
  /**
   * Only entries of the form attr/<name> are ever looked up, so an empty names file makes every
   * android: attribute count as unknown.
   */
  static Set<String> known = new HashSet<>();         // "attr/lStar", "color/white", ...
  /**
   * Shared by all convert calls; being a TreeSet, it gives the compat file its attributes sorted
   * and each declared once, however many styleables name it.
   */
  static Set<String> renamedAttrs = new TreeSet<>();

  public static void main(String[] args) throws IOException {
    if (args[0].equals("r")) { rClasses(args); return; }
    for (String l : Files.readAllLines(Path.of(args[0]))) known.add(l.trim());
    Path out = Path.of(args[1]);
    List<String> dirs = new ArrayList<>();
    for (int i = 2; i < args.length; i++) {
      // Output folders are numbered from 1 in argument order (args[2] goes to <out>/1), leaving 0
      // for the compat folder.
      Path dst = out.resolve(String.valueOf(i - 1));
      convert(Path.of(args[i]), dst);
      dirs.add(dst.toString());
    }
    // The compat file is written even when renamedAttrs is empty, so folder 0 always holds a
    // resources file.
    Path compat = out.resolve("0").resolve("values");
    Files.createDirectories(compat);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String a : renamedAttrs)
      sb.append("    <attr name=\"android_").append(a)
        .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
    Files.writeString(compat.resolve("aapt1_compat.xml"), sb.append("</resources>\n").toString());
    dirs.add(out.resolve("0").toString());
    System.out.println(String.join("\n", dirs));
  }

  /**
   * Finds the first -vN qualifier: values-v31 gives 31, and layout-land-v30 gives 30. The (?:-|$)
   * makes sure the whole number is read.
   */
  static final Pattern VQ = Pattern.compile("-v(\\d+)(?:-|$)");
  /**
   * The lazy, DOTALL body lets a macro span lines, and the trailing whitespace is swallowed so
   * removing the macro leaves no blank line.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  /**
   * Only a number followed by % or %p matches, for example 30% or -12.5%p; a 30dp dimen is left
   * alone.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so dropping an item also drops its indentation.
   */
  static final Pattern ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static void convert(Path src, Path dst) throws IOException {
    Map<String, String> macros = new HashMap<>();
    Files.createDirectories(dst);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).filter(p -> keep(src.relativize(p))).collect(Collectors.toList());
    }
    for (Path f : files)
      if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
        Matcher m = MACRO.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    for (Path f : files) {
      Path t = dst.resolve(src.relativize(f).toString());
      Files.createDirectories(t.getParent());
      // Non-XML files are copied byte for byte; REPLACE_EXISTING lets a rerun over an existing
      // output folder succeed.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
      String x = read(f);
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // Definitions are removed only after pass one recorded them, because MACRO_REF below still
        // needs their values.
        x = MACRO.matcher(x).replaceAll("");
        x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
        x = FRACTION_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        x = replace(STYLEABLE, x, m -> m.group(1) + styleable(m.group(2)) + m.group(3));
        // Drops a style item whose android: attribute is missing from known: item
        // name="android:lStar" goes when there is no attr/lStar.
        x = replace(ITEM, x, m -> known.contains("attr/" + m.group(1)) ? m.group() : "");
      } else {
        x = replace(XML_ATTR, x, m -> known.contains("attr/" + m.group(1)) ? m.group() : "");
        x = x.replace("\"@id/", "\"@+id/");        // aapt 1 wants an id defined before it is used
      }
      // Runs on every XML file, values or not. An unknown macro name throws and stops the whole
      // run.
      x = replace(MACRO_REF, x, m -> resolve(macros, m.group(1), 0));
      Files.writeString(t, x, StandardCharsets.UTF_8);
    }
  }

  static boolean keep(Path rel) {
    // Only the top folder is checked: values-v31/strings.xml gives 31 and is skipped.
    Matcher m = VQ.matcher(rel.getName(0).toString());
    return !(m.find() && Integer.parseInt(m.group(1)) >= 30);
  }

  /**
   * An attr name is kept on its first occurrence, and later copies become empty strings. Because
   * seen is created per call, duplicates are found within one declare-styleable, not across them.
   */
  static String styleable(String body) {
    Set<String> seen = new HashSet<>();
    return replace(ATTR, body, m -> {
      String name = m.group(1);
      if (!seen.add(name)) return "";
      if (name.startsWith("android:") && !known.contains("attr/" + name.substring(8))) {
        renamedAttrs.add(name.substring(8));
        return "<attr name=\"android_" + name.substring(8) + "\"/>";
      }
      if (name.startsWith("android:")) return "<attr name=\"" + name + "\"/>";  // no format: aapt 1 would redefine it
      return m.group();
    });
  }

  static String resolve(Map<String, String> macros, String name, int depth) {
    String v = macros.get(name);
    if (v == null || depth > 10) throw new IllegalStateException("unknown macro " + name);
    return replace(MACRO_REF, v, m -> resolve(macros, m.group(1), depth + 1));
  }

  /**
   * quoteReplacement stops appendReplacement from reading $ or a backslash in the computed text as
   * a group reference. Returning an empty string deletes the match.
   */
  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(sb).toString();
  }

  static void rClasses(String[] args) throws IOException {
    Map<String, String> app = new HashMap<>();          // "attr colorPrimary" -> "0x7f040001"
    for (String l : Files.readAllLines(Path.of(args[1]))) {
      // The split limit of 4 keeps an array value with spaces whole, as in int[] styleable X {
      // 0x7f040001, 0x7f040002 }.
      String[] f = l.split(" ", 4);
      if (f.length == 4) app.put(f[1] + " " + f[2], f[3]);
    }
    int missing = 0;
    for (int i = 3; i < args.length; i++) {
      String pkg = args[i].substring(0, args[i].indexOf('='));
      // A TreeMap, so the inner classes come out sorted by resource type.
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String l : Files.readAllLines(Path.of(args[i].substring(pkg.length() + 1)))) {
        String[] f = l.split(" ", 4);
        if (f.length < 4) continue;
        boolean array = f[0].equals("int[]");
        String v = app.get(f[1] + " " + f[2]);
        // The library's declared kind picks the default: a missing int[] becomes new int[] { },
        // and a missing int becomes 0.
        if (v == null) { missing++; v = array ? "{ }" : "0"; }
        types.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static ").append(array ? "int[] " : "int ").append(f[2]).append(" = ")
            .append(array ? "new int[] " : "").append(v).append(";\n");
      }
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      types.forEach((t, b) -> sb.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
      // The package is split at dots into nested folders, so com.example.lib gives
      // <gen>/com/example/lib/R.java.
      Path d = Path.of(args[2], pkg.split("\\."));
      Files.createDirectories(d);
      Files.writeString(d.resolve("R.java"), sb.append("}\n").toString());
    }
    if (missing > 0) System.err.println("AarRes: " + missing + " library R fields have no resource (left out for aapt 1); set to 0");
  }

  static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
}
