/*
 * Checks the device, SIM, asset-allocation and pilot-availability repositories against rows stored
 * by the test itself. Each test builds its rows with the private helpers at the end of the class.
 * It then flushes and clears the entity manager so the finders read from the database and not from
 * cached entities. The assertions pin down which rows each derived finder picks and, for the
 * finders that take a list, the order of the results. Two user ids are drawn at random for each
 * test instance so rows left by other runs don't match the per-user finders.
 */
package com.dortavik.lookup;

import static com.dortavik.driver.common.enums.AssetType.DEVICE;
import static com.dortavik.driver.common.enums.AssetType.SIM;
import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavik.driver.common.enums.AssetType;
import com.dortavik.driver.common.enums.PilotDutyAvailabilityStatus;
import com.dortavik.driver.common.model.AssetAllocation;
import com.dortavik.driver.common.model.Device;
import com.dortavik.driver.common.model.PilotAvailability;
import com.dortavik.driver.common.model.Sim;
import com.dortavik.driver.common.model.User;
import com.dortavik.driver.common.repository.mysql.AssetAllocationLogMySQLRepository;
import com.dortavik.driver.common.repository.mysql.DeviceInfoMySQLRepository;
import com.dortavik.driver.common.repository.mysql.PilotAvailabilityMySQLRepository;
import com.dortavik.driver.common.repository.mysql.SimInfoMySQLRepository;
import com.dortavik.driver.common.repository.mysql.UserMySQLRepository;
import com.dortavik.support.BackEndTest;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AssetTest extends BackEndTest {

  @Autowired DeviceInfoMySQLRepository devices;
  @Autowired SimInfoMySQLRepository sims;
  @Autowired AssetAllocationLogMySQLRepository allocations;
  @Autowired PilotAvailabilityMySQLRepository availability;
  @Autowired UserMySQLRepository users;
  @Autowired EntityManager em;

  /**
   * A random offset below one million is added to a high base, and u2 is always the next id. The
   * user-scoped finders can then only meet rows made in this test.
   */
  final int u1 = 900_000_000 + (int) (Math.random() * 1_000_000);
  final int u2 = u1 + 1;

  @Test
  public void devicesFreeOrOfUsersAndByIdsInTheOrderGiven() {
    // Five devices cover each case: free and working, free and broken, working for u1, broken for
    // u1, and working for u2.
    Device free = device(null, true);
    Device broken = device(null, false);
    Device mine = device(u1, true);
    device(u1, false);
    Device theirs = device(u2, true);
    // flush writes the pending inserts and clear detaches them, so the finders below load fresh
    // rows instead of returning the same instances.
    em.flush();
    em.clear();

    List<Long> made = asList(free.getId(), broken.getId(), mine.getId(), theirs.getId());
    // The free-device finder also sees free devices left in the table by other data, so its result
    // is narrowed to the ids made here before only the free working one is expected.
    assertThat(devices.findByUserIdIsNullAndIsWorkingTrue().stream().map(Device::getId).filter(made::contains)
        .collect(Collectors.toList())).containsExactly(free.getId());
    // A single result is expected because u1's other device is not working and so cannot match.
    assertEquals(mine.getId(), devices.findByUserIdAndIsWorkingTrue((long) u1).getId());
    assertEquals(false, devices.findById(broken.getId()).isWorking());
    // The users are passed as u2 then u1, and the result must follow that order, not the order of
    // insertion.
    assertThat(devices.findByUserIdInAndIsWorkingTrue(asList(u2, u1))).extracting("id")
        .containsExactly(theirs.getId(), mine.getId());
    assertThat(devices.findByIdIn(asList(theirs.getId(), free.getId(), mine.getId()))).extracting("id")
        .containsExactly(theirs.getId(), free.getId(), mine.getId());
  }

  @Test
  public void simsFreeOrOfUsersAndByIdsInTheOrderGiven() {
    Sim free = sim(null, true);
    Sim broken = sim(null, false);
    Sim mine = sim(u1, true);
    sim(u1, false);
    Sim theirs = sim(u2, true);
    em.flush();
    em.clear();

    // Same cases as the device test, run against the SIM repository.
    List<Long> made = asList(free.getId(), broken.getId(), mine.getId(), theirs.getId());
    assertThat(sims.findByUserIdIsNullAndIsWorkingTrue().stream().map(Sim::getId).filter(made::contains)
        .collect(Collectors.toList())).containsExactly(free.getId());
    assertEquals(mine.getId(), sims.findByUserIdAndIsWorkingTrue((long) u1).getId());
    assertEquals(false, sims.findById(broken.getId()).isWorking());
    assertThat(sims.findByUserIdInAndIsWorkingTrue(asList(u2, u1))).extracting("id")
        .containsExactly(theirs.getId(), mine.getId());
    assertThat(sims.findByIdIn(asList(theirs.getId(), free.getId(), mine.getId()))).extracting("id")
        .containsExactly(theirs.getId(), free.getId(), mine.getId());
  }

  @Test
  public void allocationsOfAUserByTypeAndTheNewestOfAnAsset() {
    // The asset id reuses u1's random value so it is unlikely to clash with stored assets. Rows
    // differ by user, asset, type and a forced creation time: 2000 and 1000 for this asset as
    // DEVICE, 3000 for another asset, and 4000 as SIM.
    long asset = u1;
    AssetAllocation newest = allocation(u1, asset, DEVICE, 2000);
    AssetAllocation other = allocation(u1, asset + 1, DEVICE, 3000);
    allocation(u2, asset, DEVICE, 1000);
    allocation(u1, asset, SIM, 4000);
    // allocation() already flushed each row and changed created_date with native SQL, so only
    // clear is needed to drop entities that still hold the old dates.
    em.clear();

    assertThat(allocations.findByUserIdAndAssetType((long) u1, DEVICE)).extracting("id")
        .containsOnly(newest.getId(), other.getId());
    // Of the DEVICE rows for this asset, created at 2000 and 1000, the newer one wins. The SIM row
    // at 4000 is excluded by type even though it is newest overall.
    assertEquals(newest.getId(), allocations.findTopByAssetIdAndAssetTypeOrderByCreatedDateDesc(asset, DEVICE).getId());
    assertNull(allocations.findTopByAssetIdAndAssetTypeOrderByCreatedDateDesc(asset + 2, DEVICE));
  }

  @Test
  public void pilotStateOfAPilotComesWithItsUserAndStatus() {
    PilotAvailability on = pilot("Ravi", PilotDutyAvailabilityStatus.ON_DUTY);
    PilotAvailability off = pilot("Mala", PilotDutyAvailabilityStatus.OFF_DUTY);
    em.flush();
    em.clear();

    // The lookup goes by the pilot id, which is the saved user's id, and the user is then reached
    // through getUser to check the association loads.
    PilotAvailability read = availability.findByUser(on.getPilotId());
    assertEquals(on.getId(), read.getId());
    assertEquals("Ravi", read.getUser().getFirstName());
    assertEquals(PilotDutyAvailabilityStatus.ON_DUTY, read.getDutyAvailabilityStatus());
    assertEquals(PilotDutyAvailabilityStatus.OFF_DUTY, availability.findByUser(off.getPilotId()).getDutyAvailabilityStatus());
  }

  private PilotAvailability pilot(String name, PilotDutyAvailabilityStatus status) {
    User user = new User();
    user.setFirstName(name);
    users.save(user);
    PilotAvailability p = new PilotAvailability();
    p.setPilotId(user.getId());
    p.setDutyAvailabilityStatus(status);
    return availability.save(p);
  }

  private AssetAllocation allocation(long userId, long assetId, AssetType type, long created) {
    AssetAllocation a = new AssetAllocation();
    a.setUserId(userId);
    a.setAssetId(assetId);
    a.setAssetType(type);
    // saveAndFlush gives the row an id in the database before the native update that uses that id.
    // Because the update bypasses the entity, the instance returned still holds its original
    // created date.
    allocations.saveAndFlush(a);
    em.createNativeQuery("UPDATE asset_allocation_log SET created_date = ?1 WHERE id = ?2")
        .setParameter(1, created).setParameter(2, a.getId()).executeUpdate();
    return a;
  }

  private Device device(Integer userId, boolean working) {
    Device d = new Device();
    // A null user id marks a device that is free. Any other value is widened to the long the
    // entity takes.
    d.setUserId(userId == null ? null : userId.longValue());
    d.setWorking(working);
    return devices.save(d);
  }

  private Sim sim(Integer userId, boolean working) {
    Sim d = new Sim();
    d.setUserId(userId == null ? null : userId.longValue());
    d.setWorking(working);
    return sims.save(d);
  }
}
