// Stand-in for the host IDE's class of this name: answers questions about file: URLs from the file system.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

public final class URLFileSystem {
  private URLFileSystem() {
  }

  public static boolean exists(URL url) {
    return Files.exists(toPath(url));
  }

  /** The URL of the directory that holds the given file or directory, or null at the file system's root. */
  public static URL getParent(URL url) {
    Path parent = toPath(url).getParent();
    return parent == null ? null : toDirURL(parent);
  }

  public static String getFileName(URL url) {
    return toPath(url).getFileName().toString();
  }

  /** Whether both URLs locate the same file, whatever their trailing slashes or encoding. */
  public static boolean equals(URL url1, URL url2) {
    if (url1 == null || url2 == null) {
      return url1 == url2;
    }
    return toPath(url1).equals(toPath(url2));
  }

  /** Whether the URL is the base itself or lies below it, compared name by name. */
  public static boolean isBaseURLFor(URL base, URL url) {
    return toPath(url).startsWith(toPath(base));
  }

  /** The path of the URL relative to the base, with '/' between names; empty when they are equal. */
  public static String toRelativeSpec(URL url, URL base) {
    return toPath(base).relativize(toPath(url)).toString().replace('\\', '/');
  }

  static Path toPath(URL url) {
    try {
      return Path.of(url.toURI()).normalize();
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(url.toString(), e);
    }
  }

  static URL toDirURL(Path directory) {
    String spec = directory.toUri().toString();
    try {
      return new URL(spec.endsWith("/") ? spec : spec + "/");
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(spec, e);
    }
  }
}
