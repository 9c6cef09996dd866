// Stand-in for the host IDE's class of this name: holds the project that is active in the IDE.
package oracle.ide;

import oracle.ide.model.Project;

public final class Ide {
  private Ide() {
  }

  public static Project getActiveProject() {
    return sActiveProject;
  }

  /** Host's part: the IDE makes a project active. */
  public static void setActiveProject(Project project) {
    sActiveProject = project;
  }

  private static volatile Project sActiveProject;
}
