// Stand-in for the host IDE's class of this name: makes file: URLs of files and directories.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

public final class URLFactory {
  private URLFactory() {
  }

  public static URL newURL(URL directory, String fileName) {
    Path file = URLFileSystem.toPath(directory).resolve(fileName);
    try {
      return file.toUri().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(file.toString(), e);
    }
  }

  public static URL newDirURL(URL directory, String name) {
    return URLFileSystem.toDirURL(URLFileSystem.toPath(directory).resolve(name));
  }
}
