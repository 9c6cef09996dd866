// Stand-in for the host IDE's class of this name: a set of a project's files, here those under one directory.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class ContentSet {
  /** Host's part: the content set of the files under a directory. */
  public ContentSet(URL directory) {
    mDirectory = directory;
  }

  /** Host's part: the directory, for the index to walk. */
  public URL getDirectory() {
    return mDirectory;
  }

  public boolean canHaveMember(URL url) {
    return URLFileSystem.isBaseURLFor(mDirectory, url);
  }

  private final URL mDirectory;
}
