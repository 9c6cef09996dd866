package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import oracle.ide.Context;
import oracle.ide.model.AsynchronousContentLevelFilter;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Abstract superclass of the asynchronous, Content-Level Filters
 * that search a project for the Page Flow files.
 *
 * This class programmatically provides content (by adding to a <code>List</code>)
 * rather than relying on "ProjectContent.traverse()" for every
 * ContentSet.  It works on:
 *
 * <code>CONTENT_SET_KEYS = {J2eeSettings.WEB_CONTENT_SET_KEY}</code>
 *
 * Subclasses should provide implementations for the following methods:
 * - hasPageFlowElements(Project)
 * - getPageFlowUrls(Project)
 * @see oracle.ide.model.ContentLevelFilter
 */
public abstract class AbstractPageFlowFolderContentLevelFilter
  extends AsynchronousContentLevelFilter {

  /**
   * Constructs an AbstractPageFlowFolderContentLevelFilter
   * associated with the given PageFlowElementFactory.
   * @param pageFlowElementFactory the factory to use to instantiate
   * PageFlowElements for subclasses
   */
  public AbstractPageFlowFolderContentLevelFilter(final PageFlowElementFactory pageFlowElementFactory) {
    this(pageFlowElementFactory, null);
  }

  /**
   * Constructs an AbstractPageFlowFolderContentLevelFilter associated with the
   * given PageFlowElementFactory & PageFlowFilter.
   * @param pageFlowElementFactory the factory to use to instantiate
   * PageFlowElements for subclasses
   * @param pageFlowFilter the filter to use to filter Page Flow files for
   * subclasses
   */
  public AbstractPageFlowFolderContentLevelFilter(final PageFlowElementFactory pageFlowElementFactory,
                                                  final PageFlowFilter pageFlowFilter) {
    // Restricts this filter to the web content set; other content sets never reach updateDir.
    super(CONTENT_SET_KEYS);
    mPageFlowElementFactory = pageFlowElementFactory;
    if (pageFlowFilter != null) {
      // The working-set filter is always consulted first, and a URL is accepted only if both it
      // and the caller's filter accept it.
      mPageFlowFilter =
          new CompositePageFlowFilter(WorkingSetFilter.getInstance(), pageFlowFilter);
    } else {
      // With no caller filter only the working-set filter applies, so mPageFlowFilter is never
      // null.
      mPageFlowFilter = WorkingSetFilter.getInstance();
    }
  }

  /**
   * Returns whether the given project has any page flow elements.
   * @param project the project to search
   * @return whether the given project has any page flow elements
   */
  public abstract boolean hasPageFlowElements(Project project);

  /**
   * Returns an array of Page Flow file and/or repository URLs in the
   * given project.
   * @param project the project to search
   * @return an array of Page Flow file and/or repository URLs in the
   * given project
   */
  public abstract URL[] getPageFlowUrls(final Project project);
  
  /**
   * Provides the root Page Flow Folder for the project root and prepares the
   * request handler that fills it asynchronously.
   *
   * @param srcRoots the source roots as specified by the content model for which files
   * should be retrieved
   * @param dirRelPath the relative path from the root to the directory whose
   * content is requested
   * @param dirContent a List<Element> to hold the files to display
   * @param subdirs a List<String> to hold the subdirectories
   * @param context the context whose project is searched
   */
  public void updateDir(final URLPath srcRoots,
                        final String dirRelPath,
                        final List dirContent,
                        final List subdirs,
                        Context context) {
    // Only the project root ("" relative path) is handled; requests for any other directory add
    // nothing, so every page flow hangs under the single root folder.
    if (DIR_REL_PATH.equals(dirRelPath)) {
      Project project = context.getProject();
      // A full refresh happens at most once per refresh interval per project; between refreshes
      // the cached folder keeps its elements and is only refilled.
      if (PageFlowFolderUtils.isRootPageFlowFolderFullRefreshNeeded(project)) {
        // First get the currently cached RootPageFlowFolder to remove all
        // existing PageFlowElements from it...
        RootPageFlowFolder rootPageFlowFolder = PageFlowFolderUtils.findRootPageFlowFolder(project);
        if (null != rootPageFlowFolder) {
          // The cached folder is emptied rather than replaced, so references to it already held in
          // dirContent or by observers stay valid and see the refill.
          rootPageFlowFolder.removeAll();
        }
        // ..then mark it as done to record that fact
        PageFlowFolderUtils.markRootPageFlowFolderFullRefreshDone(project);
      } // endif a full refresh needs be done on the RootPageFlowFolder

      // Determine if the given project has any page flows; if so...
      if (hasPageFlowElements(project)) {
        // Creating the folder here guarantees that the handler's later findRootPageFlowFolder call
        // finds it in the project cache.
        RootPageFlowFolder rootPageFlowFolder =
                  PageFlowFolderUtils.findOrCreateRootPageFlowFolder(project);
        // ...then ensure that the project has a Page Flow Folder element
        if (!dirContent.contains(rootPageFlowFolder)) {
          // updateDir may be called repeatedly with the same list; the check keeps the root folder
          // from being listed twice.
          dirContent.add(rootPageFlowFolder);
        }
        // Store the request handler associated with the given project; the
        // request handler specifies the asynchronous work to be done while
        // out in the worker thread
        mUpdateDirRequestHandler.set(new UpdateDirRequestHandler(project));
      } // endif the given project has Page Flow files
    } // endif the query was for the project root
  }

  /**
   * Returns the handler for request to update the directory as defined by the
   * last updateDir invocation, and clears it
   * @return the handler for request to update the directory as defined by the
   * last updateDir invocation, or null if there is none
   */
  public Callable<List<Subject>> getUpdateDirRequestHandler() {
    // getAndSet hands each handler out once; a second call before the next updateDir returns null,
    // and if updateDir runs twice before retrieval only the later handler survives.
    return mUpdateDirRequestHandler.getAndSet(null);
  }

  /**
   * Handles request to update the directory as defined by the updateDir
   * invocation.
   *
   * The "call()" method checks for the page flow contents,
   * and accordingly attaches those files to the project's root PageFlowFolder.
   */
  private class UpdateDirRequestHandler implements Callable<List<Subject>> {

    /**
     * Constructs an UpdateDirRequestHandler associated with the
     * given Project
     * @param project the project associated with this request
     */
    UpdateDirRequestHandler(final Project project) {
      mProject = project;
    }

    /**
     * Checks for the page flow contents and attaches those files to the
     * project's root PageFlowFolder
     * @return a List<Subject> that contains the associated root page flow
     * folder
     */
    @Override
    public List<Subject> call() {
      // Relies on updateDir having created and cached the root folder before this handler was
      // stored.
      RootPageFlowFolder rootPageFlowFolder =
        PageFlowFolderUtils.findRootPageFlowFolder(mProject);
      // Runs on the worker thread, so a blocking lookup such as an index query does not hold up
      // the caller of updateDir.
      URL[] pageFlowUrls = getPageFlowUrls(mProject);
      // Now loop over the page flow URLs (fetched using the method declared
      // above) and add them to the root page folder element as appropriate
      for (URL pageFlowUrl : pageFlowUrls) {
        // First determine if the current page flow element should be "accepted",
        // meaning that it should be added to the root folder element
        boolean acceptPageFlow = true;
        // 1st check: If the file doesn't exist, don't display it
        if (!URLFileSystem.exists(pageFlowUrl)) {
          acceptPageFlow = false;
        }
        // 2nd check: Check with the PageFlowFilter, if present
        if (null != mPageFlowFilter) {
          if (!mPageFlowFilter.accept(mProject, pageFlowUrl)) {
            acceptPageFlow = false;
          }
        } // endif there is a PageFlowFilter
        // If none of the conditions for exclusion are met, add the page flow
        // element to the root folder
        if (acceptPageFlow) {
          rootPageFlowFolder.createPageFlowElement(pageFlowUrl, mPageFlowElementFactory);
        }
      } // endfor loop over all page flows in this project

      // Return the root page flow folder in a List<Subject>
      List<Subject> rootPageFlowFolderAsList = new ArrayList<Subject>(1);
      // The single-element list names the root folder as the subject whose content changed.
      rootPageFlowFolderAsList.add(rootPageFlowFolder);

      return rootPageFlowFolderAsList;
    }

    /** The project associated with this request */
    private Project mProject;
  } // end UpdateDirRequestHandler

  /**
   * Does nothing; there is no pending work to cancel.
   */
  public void cancelUpdateDir() {
  }

  /** The web content set searched for page flow files */
  private final static String[] CONTENT_SET_KEYS =
    {J2eeSettings.WEB_CONTENT_SET_KEY};

  /** The relative directory path queried on request by this class (path="") */
  private static final String DIR_REL_PATH = "";

  /** The factory to use to instantiate PageFlowElements for subclasses */
  private PageFlowElementFactory mPageFlowElementFactory;

  /** The filter used to filter page flow files for subclasses */
  private PageFlowFilter mPageFlowFilter;

  /**
   * The handler for request to update the directory as defined by the
   * updateDir invocation
   */
  private AtomicReference<UpdateDirRequestHandler> mUpdateDirRequestHandler =
    new AtomicReference<UpdateDirRequestHandler>();
}
