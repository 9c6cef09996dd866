package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * Creates PageFlowElement instances
 */
public interface PageFlowElementFactory {

  /**
   * Creates a PageFlowElement instance associated with the given
   * Page Flow file URL in the given project.
   * @param project the project with which to associate the created
   * PageFlowElement
   * @param pageFlowUrl the URL of the page flow file
   * @return the created PageFlowElement
   */
  public PageFlowElement createPageFlowElement(Project project, 
                                               URL pageFlowUrl);
}
