// Stand-in for the host IDE's class of this name: a web project's settings, here its HTML root directory.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;

public class J2eeSettings {
  /** The key of a project's web content set. */
  public static final String WEB_CONTENT_SET_KEY = "web-content";

  private J2eeSettings(Project project) {
    mProject = project;
  }

  public static J2eeSettings getInstance(Project project) {
    return new J2eeSettings(project);
  }

  /** The project's HTML root: in the stand-in, the project's directory. */
  public URL getHtmlRootDirectory() {
    return mProject.getDirectory();
  }

  private final Project mProject;
}
