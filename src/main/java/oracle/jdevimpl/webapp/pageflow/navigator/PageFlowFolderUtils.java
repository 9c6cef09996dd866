package oracle.jdevimpl.webapp.pageflow.navigator;

import java.util.Map;

import oracle.ide.model.Project;

// Library of static utility methods for the root folder of the
// Page Flow Navigator
final class PageFlowFolderUtils {

  private PageFlowFolderUtils() {
    // Prevent 'instantiation' of this 'static utility class' outside
    // of this file
  }

  /**
   * Returns the RootPageFlowFolder cached in a transient
   * property associated with the given Project
   * @param project the Project to query
   * @return the RootPageFlowFolder cached in a transient
   * property associated with the given Project
   */
  static RootPageFlowFolder findRootPageFlowFolder(final Project project) {
    // Every read and write of these transient keys synchronizes on the project instance; any other
    // code touching them must lock the same object.
    Map projectTransientProperties = project.getTransientProperties();
    // Use guarded access to the cached RootPageFlowFolder
    synchronized (project) {
      return (RootPageFlowFolder)
        projectTransientProperties.get(ROOT_PAGE_FLOW_FOLDER_KEY);
    }
  }

  /**
   * Returns the RootPageFlowFolder cached in a transient
   * property associated with the given Project, creating it if needed
   * @param project the Project to query
   * @return the RootPageFlowFolder cached in a transient
   * property associated with the given Project, creating it if needed
   */
  static RootPageFlowFolder findOrCreateRootPageFlowFolder(final Project project) {
    Map projectTransientProperties = project.getTransientProperties();
    // Use guarded access to the cached RootPageFlowFolder so we don't try
    // to create multiple RootPageFlowFolders for this project
    synchronized (project) {
      RootPageFlowFolder rootPageFlowFolder =
        (RootPageFlowFolder)projectTransientProperties.get(ROOT_PAGE_FLOW_FOLDER_KEY);

      if (rootPageFlowFolder == null) {
        rootPageFlowFolder = new RootPageFlowFolder(project);
        projectTransientProperties.put(ROOT_PAGE_FLOW_FOLDER_KEY,
                                       rootPageFlowFolder);
      }
      return rootPageFlowFolder;
    }
  }

  /**
   * Returns whether a full refresh of the RootPageFlowFolder associated with
   * the given Project is needed
   * @param project the Project to query
   * @return <code>true</code> if a full refresh of the RootPageFlowFolder
   * associated with the given Project is needed, <code>false</code> in all other
   * cases
   */
  static boolean isRootPageFlowFolderFullRefreshNeeded(final Project project) {
    Map projectTransientProperties = project.getTransientProperties();
    // Use guarded access to the cached refresh time
    synchronized (project) {
      // A missing record means no full refresh has been done yet, so one is forced.
      Long lastFullRefresh = (Long)projectTransientProperties.get(
        ROOT_PAGE_FLOW_FOLDER_LAST_FULL_REFRESH_KEY);
      if (lastFullRefresh != null) {
        // Determine if we've exceeded the allowable interval
        long currentTime = System.currentTimeMillis();
        // With the 5000 ms interval, a last refresh at 10000 and a current time of 15001 give 5001
        // > 5000, so a refresh is needed; exactly 5000 ms later it is not.
        if ((currentTime - lastFullRefresh) > ROOT_PAGE_FLOW_FOLDER_REFRESH_INTERVAL) {
          return true;
        } else {
          return false;
        }
      } else {
        // Last full refresh record doesn't exist, so force it
        return true;
      }
    }
  }

  /**
   * Records that the full refresh of the RootPageFlowFolder associated with
   * the given Project has been completed at the current time
   * @param project the Project to update
   */
  static void markRootPageFlowFolderFullRefreshDone(final Project project) {
    // The value is boxed to a Long when stored, which the cast in
    // isRootPageFlowFolderFullRefreshNeeded relies on.
    long currentTime = System.currentTimeMillis();
    Map projectTransientProperties = project.getTransientProperties();
    // Use guarded access to the cached refresh time
    synchronized (project) {
      projectTransientProperties.put(ROOT_PAGE_FLOW_FOLDER_LAST_FULL_REFRESH_KEY,
                                     currentTime);
    }
  }

  /** The key used to store a RootPageFlowFolder in the project transient 
      properties map */
  private static final String ROOT_PAGE_FLOW_FOLDER_KEY =
    "_rootPageFlowFolderKey";

  /** The key used to store the time of the last full refresh of the 
      RootPageFlowFolder in the project transient properties map */
  private static final String ROOT_PAGE_FLOW_FOLDER_LAST_FULL_REFRESH_KEY =
    "_rootPageFlowFolderLastFullRefreshKey";

  /** The required interval between full refreshes of the RootPageFlowFolder, in milliseconds;
      set to 5 seconds right now */
  private static final long ROOT_PAGE_FLOW_FOLDER_REFRESH_INTERVAL =
    5 * 1000l;
}
