// Stand-in for the host IDE's class of this name: the index of a content set, answered by walking its
// directory.
package oracle.ide.index;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Stream;

public class Index {
  Index(URL directory, ReentrantLock lock) {
    mDirectory = directory;
    mLock = lock;
  }

  /** Takes the index's lock, or fails at once when another thread holds it. */
  public void lock() throws LockFailedException {
    if (!mLock.tryLock()) {
      throw new LockFailedException("the index of " + mDirectory + " is locked");
    }
  }

  public void unlock() {
    mLock.unlock();
  }

  /** Ends the use of this index; the stand-in keeps nothing open between queries. */
  public void release() {
  }

  /** The URLs of the files under the directory that the criteria select. */
  public URL[] blockingQuery(QueryCriteria criteria) throws InterruptedException, QueryFailedException {
    try (Stream<Path> files = Files.walk(Path.of(mDirectory.toURI()))) {
      return files.filter(Files::isRegularFile).filter(criteria::selects).map(Index::toURL)
        .toArray(URL[]::new);
    } catch (IOException | UncheckedIOException | URISyntaxException e) {
      throw new QueryFailedException(e);
    }
  }

  private static URL toURL(Path file) {
    try {
      return file.toUri().toURL();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private final URL mDirectory;
  private final ReentrantLock mLock;
}
