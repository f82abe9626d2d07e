package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for a MongoDB server, which no registry serves here: binds the in-memory server of the
 * mongo-java-server package to 127.0.0.1:27017 and waits until the process is stopped.
 */
public final class MongoLauncher {

  public static void main(String[] args) throws InterruptedException {
    MongoServer server = new MongoServer(new MemoryBackend());
    server.bind("127.0.0.1", 27017);
    System.out.println("Mongo stand-in listening on 127.0.0.1:27017");
    Thread.currentThread().join();
  }
}
