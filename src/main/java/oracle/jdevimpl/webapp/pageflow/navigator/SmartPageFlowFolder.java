package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * This class provides common funcionality for all sub-classes of 
 * {@link PageFlowFolder}. 
 * In particular, this class maintains a list of base URLs against which
 * relative paths are computed for this {@link PageFlowFolder} (which 
 * is necessary to build page flow summaries within page flow folders).
 */
abstract class SmartPageFlowFolder extends PageFlowFolder {
  SmartPageFlowFolder(Project project) {
    super(project);
  }

  /**
   * Only the very first base URL is passed to compareAndSetURL with an expected null. Later ones
   * just extend the match list, and addition order is the order computeRelativeSpec tries them.
   */
  void addBaseURL(URL baseUrl) {
    if (mBaseUrls.size() == 0)
      compareAndSetURL(null, baseUrl);
    
    mBaseUrls.add(baseUrl);
  }

  /**
   * Same rule as addBaseURL: only the first element is offered when this folder has none yet. An
   * empty list adds nothing.
   */
  void addBaseURLs(List<URL> baseUrls) {
    if (mBaseUrls.size() == 0 && baseUrls.size() > 0)
      compareAndSetURL(null, baseUrls.get(0));
    
    mBaseUrls.addAll(baseUrls);
  }
  
  /**
   * Read-only view of the live list, so later additions show through it.
   */
  List<URL> getBaseURLs() {
    return Collections.unmodifiableList(mBaseUrls);
  }
  
 /**
  * Gets the path of the page flow URL's <i>parent</i> directory relative to
  * the first base URL (in list order) beneath which that parent is rooted,
  * i.e., if the base URL is 'file:/C:/work/HTML-Root' and the full page flow
  * URL is 'file:/C:/work/HTML-Root/SubDir1/SubDir2/pageFlow.gpf', the
  * corresponding relative specification would be 'SubDir1/SubDir2'.
  * <p>
  * The resulting relative specification is used to construct the page flow
  * folder hierarchy, resulting in folders 'SubDir1' and 'SubDir2',
  * respectively, the latter containing the page flow element.
  * <p>
  * If no such relative specification can be computed, the empty string is
  * returned. 
  */
  private String computeRelativeSpec(URL pageFlowUrl) {
    // The parent is matched, not the flow URL. A flow lying directly in a base directory therefore
    // yields an empty spec and stays in this folder.
    URL parentUrl = URLFileSystem.getParent(pageFlowUrl);

    // First match wins, so nested base URLs must be added before their ancestors.
    for (URL baseUrl : mBaseUrls)
      if (URLFileSystem.isBaseURLFor(baseUrl, parentUrl))
        return URLFileSystem.toRelativeSpec(parentUrl, baseUrl);
        
    return EMPTY_STRING;
  }
  
  /**
   * The list of tokens that comprise the relative specification for the
   * specified URL are computed once, and used to find / create the 
   * {@link PageFlowFolder}s necessary to add the page flow, as well as to 
   * remove or refresh a given page flow.
   * 
   * @param pageFlowUrl a source URL of a page flow element.
   * 
   * @return the list of tokens comprising the relative specification; empty
   * if no relative specification could be computed.
   */
  private List<String> tokenizeRelativeSpec(URL pageFlowUrl) {
    String relativeSpec = computeRelativeSpec(pageFlowUrl);
    StringTokenizer tokenizer = 
      new StringTokenizer(relativeSpec, SLASHES, false);
    int numberOfTokens = tokenizer.countTokens();
    List<String> tokenizedRelativeSpec = 
      new ArrayList<String>(numberOfTokens);
     
    for (int i = 0; i < numberOfTokens; ++i) {
      String token = tokenizer.nextToken();
      tokenizedRelativeSpec.add(token);
    }
    
    return tokenizedRelativeSpec;
  }
    
  /**
   * Appends the folder name to every base URL, keeping order. For example, bases [.../WEB-INF,
   * .../HTML-Root] with name 'a' give [.../WEB-INF/a, .../HTML-Root/a], so the child keeps the
   * same precedence.
   */
  private List<URL> createChildBaseURLs(String pageFlowFolderName) {
    List<URL> childBaseUrls = new ArrayList<URL>(mBaseUrls.size());
    
    for (URL baseUrl : mBaseUrls) {
      URL childBaseUrl = URLFactory.newDirURL(baseUrl, pageFlowFolderName);
      childBaseUrls.add(childBaseUrl);
    }
    
    return childBaseUrls;
  }
  
  /**
   * CopyOnWriteArrayList iteration runs over a snapshot, so adding base URLs cannot disturb a loop
   * in computeRelativeSpec or createChildBaseURLs.
   */
  private List<URL> mBaseUrls = new CopyOnWriteArrayList<URL>();

  /**
   * @return the {@link PageFlowFolder} which contains the newly created 
   * page flow element.
   * 
   * @see #createPageFlowElementImpl
   */
  PageFlowFolder createPageFlowElement(URL pageFlowUrl,
    PageFlowElementFactory pageFlowElementFactory) {
    List<String> tokenizedRelativeSpec = tokenizeRelativeSpec(pageFlowUrl);
    return createPageFlowElementImpl(pageFlowUrl, tokenizedRelativeSpec,
      pageFlowElementFactory);
  }
  
  /**
   * Creates the relevant page flow folders given the tokenized relative
   * path, as well as the page flow element itself.
   * 
   * @return the {@link PageFlowFolder} which contains the newly created 
   * page flow element.
   */
  private PageFlowFolder createPageFlowElementImpl(URL pageFlowUrl,
    List<String> tokenizedRelativeSpec,
    PageFlowElementFactory pageFlowElementFactory) {
    // No tokens means the parent is this folder's own base directory or matched no base URL at
    // all. Either way the element goes here.
    if (tokenizedRelativeSpec.size() == 0) {
      Project project = getProject();
      PageFlowElement pageFlowElement = 
        pageFlowElementFactory.createPageFlowElement(project, pageFlowUrl);
      
      // It is quite possible that the filter excluded the given page flow.
      if (pageFlowElement != null)
        // Add the page flow element to the current folder.
        addChildElement(pageFlowElement);
      
      // No need to refresh any child folders!
      return this;
    } else {
      // Otherwise, find the 'name' given by this token.
      String nextPageFlowFolderName = tokenizedRelativeSpec.get(0);
      // The cast requires every child folder under this name to be a SmartPageFlowFolder; any
      // other PageFlowFolder type here throws ClassCastException.
      SmartPageFlowFolder childPageFlowFolder = 
        (SmartPageFlowFolder) findChildFolder(nextPageFlowFolderName);
      
      // The child page flow folder may need to be added to the current folder.
      boolean childPageFlowFolderNew = false;
        
      // The child's base URLs derive from this folder's. A flow under WEB-INF/a and one under
      // HTML-Root/a therefore share the single folder 'a'.
      if (childPageFlowFolder == null) {
        Project project = getProject();
        childPageFlowFolder = 
          new SinglePageFlowFolder(project, nextPageFlowFolderName);
        List<URL> childBaseUrls = createChildBaseURLs(nextPageFlowFolderName);
        // Base URLs go in before addChildFolder, so the child is fully set up when attached.
        childPageFlowFolder.addBaseURLs(childBaseUrls);
        addChildFolder(childPageFlowFolder);
        childPageFlowFolderNew = true;
      }
      
      // Pass along all of the children of this tokenized path to accumulate
      // that path to ensure the page flow element is stored in the correct 
      // page flow folder.
      List<String> childTokenizedRelativeSpec = 
        tokenizedRelativeSpec.subList(1, tokenizedRelativeSpec.size());
      // subList is a view, and each level drops one token: [a, b] then [b] then [], ending in
      // folder 'b'.
      PageFlowFolder childRefreshFolder = 
        childPageFlowFolder.createPageFlowElementImpl(pageFlowUrl,
        childTokenizedRelativeSpec, pageFlowElementFactory);
      
      // The current folder will be refreshed if (and only if) the
      // child page flow folder was added; otherwise, return this method's
      // computed page flow folder.
      if (childPageFlowFolderNew)
        return this;
      else
        return childRefreshFolder;
    }
  }

  /** 
   * @return the {@link PageFlowFolder} which contains the removed 
   * page flow element.
   * 
   * @see #removePageFlowElementImpl
   */  
  PageFlowFolder removePageFlowElement(URL pageFlowUrl) {
    List<String> tokenizedRelativeSpec = tokenizeRelativeSpec(pageFlowUrl);
    return removePageFlowElementImpl(pageFlowUrl, tokenizedRelativeSpec);
  }

  /**
   * Remove the page flow element and do NOT create the relevant page flow
   * folders given the tokenized relative path.  Child folders left without
   * any descendant elements are pruned.
   * 
   * @return the {@link PageFlowFolder} which contains the removed 
   * page flow element.
   */
  private PageFlowFolder removePageFlowElementImpl(
    URL pageFlowUrl, List<String> tokenizedRelativeSpec) {
    // Removal never creates folders; a folder missing along the path ends the walk with this
    // folder returned.
    if (tokenizedRelativeSpec.size() == 0) {
      removeChildElement(pageFlowUrl);
      // No need to remove any child folders!
      return this;
    } else {
      // Otherwise, find the 'name' given by this token.
      String nextPageFlowFolderName = tokenizedRelativeSpec.get(0);
      SmartPageFlowFolder childPageFlowFolder = 
        (SmartPageFlowFolder) findChildFolder(nextPageFlowFolderName);
      
      // The child page flow folder may not exist.
      if (childPageFlowFolder != null) {
        // Pass along all of the children of this tokenized path to accumulate
        // that path to ensure the page flow element is removed from the
        // correct page flow folder.
        List<String> childTokenizedRelativeSpec = 
          tokenizedRelativeSpec.subList(1, tokenizedRelativeSpec.size());
        PageFlowFolder childRefreshFolder = 
          childPageFlowFolder.removePageFlowElementImpl(pageFlowUrl,
          childTokenizedRelativeSpec);

        // Prune the child folder if it is currently empty.
        if (!childPageFlowFolder.hasDescendentElements()) {
          // Pruning cascades upward because each level checks its child after the recursive call.
          // A chain emptied by one removal is cut at its highest empty level, and that level's
          // parent is returned.
          removeChildFolder(nextPageFlowFolderName);
          return this;
        } 
        
        return childRefreshFolder;
      }
      
      return this;
    }
  }
  
  /**
   * This method allows an ancestor {@link PageFlowFolder} to be notified of an
   * in-place modification to the page flow descendant.
   * 
   * @see #refreshPageFlowElementImpl
   * 
   * @return the {@link PageFlowFolder} which contains the modified page flow
   * element.
   */
  PageFlowFolder refreshPageFlowElement(URL pageFlowUrl,
    PageFlowElementFactory pageFlowElementFactory) {
    List<String> tokenizedRelativeSpec = tokenizeRelativeSpec(pageFlowUrl);
    return refreshPageFlowElementImpl(pageFlowUrl, tokenizedRelativeSpec,
      pageFlowElementFactory);
  }
  
  /**
   * Creates the relevant page flow folders given the tokenized relative path
   * where missing, and rebuilds the page flow element in the folder that holds it.
   * 
   * @return the {@link PageFlowFolder} which contains the modified page flow
   * element.
   */
  private PageFlowFolder refreshPageFlowElementImpl(URL pageFlowUrl,
    List<String> tokenizedRelativeSpec,
    PageFlowElementFactory pageFlowElementFactory) {
    // Refresh removes the element by URL, then rebuilds it through the factory. A flow the filter
    // now rejects therefore disappears from this folder.
    if (tokenizedRelativeSpec.size() == 0) {
      // Remove the page flow element from the current folder.
      removeChildElement(pageFlowUrl);

      Project project = getProject();
      PageFlowElement pageFlowElement = 
        pageFlowElementFactory.createPageFlowElement(project, pageFlowUrl);
      
      // It is quite possible that the filter excluded the given page flow.
      if (pageFlowElement != null)
        // Add the page flow element back to the current folder.
        addChildElement(pageFlowElement);
      
      // No need to refresh any child folders!
      return this;
    } else {
      // Otherwise, find the 'name' given by this token.
      String nextPageFlowFolderName = 
        tokenizedRelativeSpec.get(0);
      SmartPageFlowFolder childPageFlowFolder = 
        (SmartPageFlowFolder) findChildFolder(nextPageFlowFolderName);
      
      // The child page flow folder may need to be added to the current folder.
      boolean childPageFlowFolderNew = false;
        
      if (childPageFlowFolder == null) {
        Project project = getProject();
        childPageFlowFolder = 
          new SinglePageFlowFolder(project, nextPageFlowFolderName);
        List<URL> childBaseUrls = createChildBaseURLs(nextPageFlowFolderName);
        childPageFlowFolder.addBaseURLs(childBaseUrls);
        addChildFolder(childPageFlowFolder);
        childPageFlowFolderNew = true;
      }
      
      // Pass along all of the children of this tokenized path to accumulate
      // that path to ensure the page flow element is stored in the correct 
      // page flow folder.
      List<String> childTokenizedRelativeSpec = 
        tokenizedRelativeSpec.subList(1, tokenizedRelativeSpec.size());
      PageFlowFolder childRefreshFolder = 
        childPageFlowFolder.refreshPageFlowElementImpl(pageFlowUrl,
        childTokenizedRelativeSpec, pageFlowElementFactory);
      
      // The current folder will be refreshed if (and only if) the
      // child page flow folder was added; otherwise, return this method's
      // computed page flow folder.
      if (childPageFlowFolderNew)
        return this;
      else
        return childRefreshFolder;
    }
  }
  
  private static final String EMPTY_STRING = "";
  /**
   * Both separators count, and StringTokenizer skips empty tokens, so 'a//b\\c' splits into [a, b,
   * c].
   */
  private static final String SLASHES = "/\\";
}
