// The README's example. It plays the two outside roles around the library: a technology extension that
// finds its page flows by file-name pattern, and the IDE, whose navigator expands a web project and shows
// its "Page Flows" folder.
//
// Run after the build: java -cp target/classes example/PageFlowNavigatorExample.java DIR PATTERN
//                      [--include GLOB] [--exclude GLOB] ...
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.WorkingSet;
import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilters;
import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowNodeDecorator;

public class PageFlowNavigatorExample {
  /** The technology extension: its page flows are the files whose names match a glob. */
  static class PatternPageFlowFilter extends IndexedPageFlowFolderContentLevelFilter {
    PatternPageFlowFilter(String fileNameGlob, PageFlowElementFactory factory) {
      super(factory);
      mFileNameGlob = fileNameGlob;
    }

    @Override
    public QueryCriteria createQueryCriteria() {
      return new QueryCriteria(mFileNameGlob);
    }

    @Override
    public boolean hasPageFlowElements(Project project) {
      return getPageFlowUrls(project).length > 0;
    }

    private final String mFileNameGlob;
  }

  /** The IDE's one Node for each file, by URL. */
  static final Map<URL, Node> NODES = new ConcurrentHashMap<URL, Node>();

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.err.println("usage: PageFlowNavigatorExample DIR PATTERN [--include GLOB] [--exclude GLOB] ...");
      System.exit(2);
    }
    Path dir = Path.of(args[0]).toRealPath();
    Project project = new Project(dir.toUri().toURL());
    Ide.setActiveProject(project);
    if (args.length > 2) {
      List<String> includes = new ArrayList<String>();
      List<String> excludes = new ArrayList<String>();
      for (int i = 2; i + 1 < args.length; i += 2) {
        ("--include".equals(args[i]) ? includes : excludes).add(args[i + 1]);
      }
      WorkingSet.setCurrentWorkingSetFilters(project, new PatternFilters(includes, excludes));
    }
    PageFlowElementFactory factory =
      (flowProject, url) -> new PageFlowNodeDecorator(NODES.computeIfAbsent(url, Node::new));

    // The navigator expands the project root, then fills the new level on a worker thread.
    PatternPageFlowFilter filter = new PatternPageFlowFilter(args[1], factory);
    List<Element> content = new ArrayList<Element>();
    filter.updateDir(new URLPath(), "", content, new ArrayList<String>(), new Context(project));
    Callable<List<Subject>> handler = filter.getUpdateDirRequestHandler();
    if (handler != null) {
      FutureTask<List<Subject>> task = new FutureTask<List<Subject>>(handler);
      new Thread(task, "navigator worker").start();
      task.get();
    }
    print(content);
  }

  static void print(List<Element> content) {
    for (Element element : content) {
      print(element, "");
    }
  }

  static void print(Element element, String indent) {
    System.out.println(indent + element.getShortLabel());
    if (element instanceof Folder) {
      for (Iterator children = element.getChildren(); children.hasNext(); ) {
        print((Element) children.next(), indent + "  ");
      }
    }
  }
}
