// Stand-in for the host IDE's class of this name: the context of a navigator request, here just its project.
package oracle.ide;

import oracle.ide.model.Project;

public class Context {
  public Context(Project project) {
    mProject = project;
  }

  public Project getProject() {
    return mProject;
  }

  private final Project mProject;
}
