package com.dortavik.support;

import com.dortavik.DriverCommonApplication;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Boots the program's context on MariaDB (settings of application.properties) and on the
 * in-process Mongo stand-in, bound to a free port. JPA writes of each test are rolled back.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DriverCommonApplication.class)
@Transactional
public abstract class BackEndTest {

  static {
    MongoServer mongo = new MongoServer(new MemoryBackend());
    InetSocketAddress address = mongo.bind();
    System.setProperty("spring.data.mongodb.host", "127.0.0.1");
    System.setProperty("spring.data.mongodb.port", String.valueOf(address.getPort()));
  }
}
