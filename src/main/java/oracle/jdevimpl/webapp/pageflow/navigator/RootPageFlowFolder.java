package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.pageflow.resources.PageFlowDtArb;

/**
 * This {@link PageFlowFolder} defines a <i>root</i> page flow folder.
 * Its base URLs are the project's {@code WEB-INF} and {@code META-INF}
 * directories and the HTML root directory itself.
 */
class RootPageFlowFolder extends SinglePageFlowFolder {
  RootPageFlowFolder(Project project) {
    super(project, ROOT_PAGE_FLOW_FOLDER_NAME);
    URL htmlRootDirectory = 
      J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL webInfDirectory = 
      URLFactory.newDirURL(htmlRootDirectory, WEB_INF);
    URL metaInfDirectory = 
      URLFactory.newDirURL(htmlRootDirectory, META_INF);

    // We must add the longer (child) URLs to the base URL list *before* we add
    // the shorter (parent) URLs.
    addBaseURL(webInfDirectory);
    addBaseURL(metaInfDirectory);
    // The HTML root must stay last. Base URLs are tried in list order, so with the root first a
    // flow in WEB-INF/a would get spec 'WEB-INF/a' instead of 'a'.
    addBaseURL(htmlRootDirectory);
  }

  public String getToolTipText() {
    return ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT;
  }

  /**
   * Resolved once when the class loads, so the label keeps the locale active then.
   */
  private static final String ROOT_PAGE_FLOW_FOLDER_NAME = 
    PageFlowDtArb.getString(PageFlowDtArb.ROOT_PAGE_FLOW_FOLDER_NAME);
    
  private static final String ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT = 
    PageFlowDtArb.getString(PageFlowDtArb.ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT);
    
  private static final String WEB_INF = "WEB-INF";
  private static final String META_INF = "META-INF";
}
