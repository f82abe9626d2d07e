/*
 * Boot test that first checks that the context builds with its repositories and services. It then
 * writes a hub, a driver and a link between them, and reads the driver back from the database. The
 * link is saved with the driver's id and a reference to the hub. The test expects the driver's
 * getDriverHubs collection to find that link after the session is cleared.
 */
package com.dortavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dortavik.common.model.Hub;
import com.dortavik.common.repository.mongo.HopMongoRepository;
import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.DriverHub;
import com.dortavik.driver.common.repository.mysql.DriverHubMySQLRepository;
import com.dortavik.driver.common.repository.mysql.DriverMySQLRepository;
import com.dortavik.driver.common.service.HopService;
import com.dortavik.driver.common.service.PilotErpPropertyService;
import com.dortavik.driver.common.service.UserService;
import com.dortavik.support.BackEndTest;

import javax.persistence.EntityManager;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.data.repository.Repository;

public class StartTest extends BackEndTest {

  @Autowired ApplicationContext context;
  @Autowired DriverMySQLRepository drivers;
  @Autowired DriverHubMySQLRepository driverHubs;
  @Autowired EntityManager entityManager;

  @Test
  public void everyRepositoryAndServiceIsCreatedAndADriverReadsBackWithItsHubLink() {
    // 49 JPA and 5 Mongo repository interfaces; the mysql.custom copies of DriverFamilyKidMysqlRepository
    // and DriverLanguageMysqlRepository share their bean names with the mysql ones and give way.
    assertEquals(52, context.getBeansOfType(Repository.class).size());
    assertNotNull(context.getBean(HopMongoRepository.class));
    assertNotNull(context.getBean(HopService.class));
    assertNotNull(context.getBean(UserService.class));
    assertNotNull(context.getBean(PilotErpPropertyService.class));

    Hub hub = new Hub();
    hub.setHubCode("PNQ");
    // The hub is persisted first so that the link saved below points at a row that already has an
    // id.
    entityManager.persist(hub);
    Driver driver = new Driver();
    driver.setFullName("Ravi Kumar");
    drivers.save(driver);
    DriverHub link = new DriverHub();
    link.setDriverId(driver.getId());
    link.setHub(hub);
    driverHubs.save(link);
    // flush writes the pending rows and clear empties the session, so findOne loads a fresh
    // Driver. Its driverHubs collection must then come from the database, not from the objects
    // still in memory.
    entityManager.flush();
    entityManager.clear();

    Driver read = drivers.findOne(driver.getId());
    assertEquals("Ravi Kumar", read.getFullName());
    assertEquals(1, read.getDriverHubs().size());
    assertEquals("PNQ", read.getDriverHubs().iterator().next().getHub().getHubCode());
  }
}
