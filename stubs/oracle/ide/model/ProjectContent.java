// Stand-in for the host IDE's class of this name: a project's content sets by key.
package oracle.ide.model;

import oracle.jdeveloper.model.J2eeSettings;

public class ProjectContent {
  private ProjectContent(Project project) {
    mProject = project;
  }

  public static ProjectContent getInstance(Project project) {
    return new ProjectContent(project);
  }

  /** The web content set is the project's HTML root directory; the stand-in knows no other. */
  public ContentSet getContentSet(String key) {
    if (!J2eeSettings.WEB_CONTENT_SET_KEY.equals(key)) {
      return null;
    }
    return new ContentSet(J2eeSettings.getInstance(mProject).getHtmlRootDirectory());
  }

  private final Project mProject;
}
