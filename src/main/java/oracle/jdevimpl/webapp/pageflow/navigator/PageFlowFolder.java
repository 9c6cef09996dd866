package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Folder;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Locatable;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;

/**
 * Folder implementation that is useful for general purpose;
 * provides composition
 */
abstract class PageFlowFolder implements Element, Folder, Locatable, Subject {

  /**
   * Constructs a PageFlowFolder in the given Project
   * @param project the project in which the PageFlowFolder is to be created
   */
  PageFlowFolder(final Project project) {
    // Kept for subclasses through getProject.
    mProject = project;
  }

  /**
   * Returns the Project associated with this PageFlowFolder
   * @return the Project associated with this PageFlowFolder
   */
  Project getProject() {
    return mProject;
  }

  // ---------------------------------------------------------------------------
  // Element implementation.
  // ---------------------------------------------------------------------------

  public boolean mayHaveChildren() { return true;  }

  public Attributes getAttributes() { return mAttributes; }
  
  /**
   * The folder is its own data object, unlike the decorator elements, which return their node.
   */
  public Object getData() { return this;  }

  private Attributes mAttributes = new ElementAttributes();

  // ---------------------------------------------------------------------------
  // Locatable implementation.
  // ---------------------------------------------------------------------------

  @Override
  public URL getURL() {  return mLocatableUrl.get();  }

  public void setURL(final URL locatableUrl) {
    // Held in an AtomicReference so the URL can be read and replaced across threads without
    // locking.
    mLocatableUrl.set(locatableUrl);
  }

  /**
   * Atomically sets the URL to the given value if it currently equals the
   * expected one
   * @param expectedUrl the expected current URL
   * @param locatableUrl the new URL
   * @return <code>true</code> if the URL was set
   */
  protected boolean compareAndSetURL(final URL expectedUrl, final URL locatableUrl) {
    // AtomicReference compares references with ==, so an equal but distinct URL instance does not
    // match expectedUrl.
    return mLocatableUrl.compareAndSet(expectedUrl, locatableUrl);
  }

  private AtomicReference<URL> mLocatableUrl = new AtomicReference<URL>();
  
   // ---------------------------------------------------------------------------
  // Subject implementation
  // "Delegate" pattern used instead of inheritance
  // ---------------------------------------------------------------------------

   public void attach(Observer observer) {
    // Observer bookkeeping and notification are delegated to one IdeSubject owned by this folder.
    mSubjectDelegate.attach(observer);
  }

  public void detach(Observer observer) {
    mSubjectDelegate.detach(observer);
  }

  public void notifyObservers(Object subject, UpdateMessage change) {
    mSubjectDelegate.notifyObservers(subject, change);
  }

  private IdeSubject mSubjectDelegate = new IdeSubject();

  // ---------------------------------------------------------------------------
  // Containment-related implementation Folder implementation-specific
  // ---------------------------------------------------------------------------

  /**
   * Returns whether this Folder can contain the given Element
   * @param child the Element to be evaluated
   * @return <code>true</code> only if the given Element is a PageFlowFolder
   * or a PageFlowElement, <code>false</code> in all other cases
   */
  public boolean canAdd(final Element child) {
    if (child instanceof PageFlowFolder) {
      return true;
    } else if (child instanceof PageFlowElement) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Adds the given Element to this Folder if legal
   * @param child the Element to be added to this Folder
   * @return <code>true</code> if the Element was added to this Folder,
   * <code>false</code> in all other cases
   */
  public boolean add(final Element child) {
    if (child instanceof PageFlowFolder) {
      return addChildFolder((PageFlowFolder)child);
    } else if (child instanceof PageFlowElement) {
      return addChildElement((PageFlowElement)child);
    } else {
      return false;
    }
  }

  // A child folder replaces any existing child folder with the same short label
  protected boolean addChildFolder(final PageFlowFolder childFolder) {
    // Keyed by short label, so adding a folder whose label is already present replaces the
    // existing one; the label must be non-null because ConcurrentHashMap rejects null keys.
    mChildFolders.put(childFolder.getShortLabel(), childFolder);
    return true;
  }

  protected boolean addChildElement(final PageFlowElement childElement) {
    // Elements are not deduplicated here; adding the same element twice stores it twice.
    return mChildElements.add(childElement);
  }

  /**
   * Returns whether this Folder can remove the given Element
   * @param child the Element to be evaluated
   * @return <code>true</code> only if the given Element is a PageFlowFolder
   * or a PageFlowElement, <code>false</code> in all other cases
   */
  public boolean canRemove(final Element child) {
    if (child instanceof PageFlowFolder) {
      return true;
    } else if (child instanceof PageFlowElement) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Removes the given Element from this Folder if legal
   * @param child the Element to be removed from this Folder
   * @return <code>true</code> if the Element was removed from this Folder,
   * <code>false</code> in all other cases
   */
  public boolean remove(final Element child) {
    if (child instanceof PageFlowFolder) {
      // Folders are removed by short label, so whichever folder holds that label goes, not
      // necessarily this instance.
      return removeChildFolder(child.getShortLabel());
    } else if (child instanceof PageFlowElement) {
      // Elements are removed by URL, so every element whose URL matches goes, not only this
      // instance.
      return removeChildElement(((PageFlowElement)child).getURL());
    } else {
      return false;
    }
  }

  protected boolean removeChildFolder(final String childFolderName) {
    return mChildFolders.remove(childFolderName) != null;
  }
  
  protected boolean removeChildElement(final URL childElementUrl) {
    // Loop over all child elements and remove (if present)
    List<PageFlowElement> childElementsToRemove = new LinkedList<PageFlowElement>();
    // Matches are collected first and removed in one removeAll, so every element with the URL is
    // dropped in a single copy-on-write step.
    for (PageFlowElement childElement : mChildElements) {
      if (URLFileSystem.equals(childElementUrl, childElement.getURL())) {
        childElementsToRemove.add(childElement);
      }
    }
    mChildElements.removeAll(childElementsToRemove);
    // True if at least one element matched.
    return childElementsToRemove.size() > 0;
  }

  /**
   * Removes all children from this Folder
   */
  public void removeAll() {
    mChildFolders.clear();
    mChildElements.clear();
  }

  /**
   * Returns whether the given Element is a direct child of this Folder
   * @param child the Element to be evaluated
   * @return <code>true</code> only if the Element is a direct child of this
   * Folder, <code>false</code> in all other cases
   */
  public boolean containsChild(final Element child) {
    // Folders are compared with equals against the map values, not looked up by label.
    if (mChildFolders.containsValue(child)) {
      return true;
    }
    return mChildElements.contains(child);
  }

  /**
   * Returns the child folders and elements of this Folder, sorted
   * @return an iterator over a sorted copy of the children of this Folder
   */
  public Iterator getChildren() {
    // Sort the children prior to returning them
    Set<Element> sortedCopyOfChildren = 
      new TreeSet<Element>(PageFlowElementComparator.getInstance());
    // The sorted set is rebuilt on every call, so later adds and removes do not affect an iterator
    // already returned.
    sortedCopyOfChildren.addAll(mChildFolders.values());
    sortedCopyOfChildren.addAll(mChildElements);
    return sortedCopyOfChildren.iterator();
   }

  /**
   * Returns the number of direct children of this Folder
   * @return the number of direct children of this Folder
   */
  public int size() {
    // Counts direct children only; an element stored twice counts twice.
    return mChildFolders.size() + mChildElements.size();
  }

  /**
   * True if this folder or any nested folder holds an element; a tree of only empty folders
   * returns false.
   */
  boolean hasDescendentElements() {
    // Recurse into the child folders
    if (mChildElements.size() > 0) {
      return true;
    } else {
      for (Iterator<PageFlowFolder> i = mChildFolders.values().iterator(); 
           i.hasNext(); ) {
        PageFlowFolder childFolder = i.next();
        if (childFolder.hasDescendentElements()) {
          return true;
        }
      }
    }
    return false;
  }

  protected Folder findChildFolder(final String childFolderName) {
     // Returns null when no child folder has that short label.
     return mChildFolders.get(childFolderName);
  }

  /** The child subfolders of this page flow folder, keyed by their short label */
  private Map<String, PageFlowFolder> mChildFolders =
    new ConcurrentHashMap<String, PageFlowFolder>();

  /** The child elements of this page flow folder, in no particular order */
  private List<PageFlowElement> mChildElements =
    new CopyOnWriteArrayList<PageFlowElement>();
    
  /** The project associated with this Folder */
  private Project mProject;
}
