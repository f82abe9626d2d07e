/*
 * Unit tests for the static helpers of DriverBusinessUtils: text formatting, CSV building from
 * bean properties, the forgot-password hash and the deletion check. Hub and user objects are built
 * in memory with just the fields each test sets.
 */
package com.dortavik.util;

import static com.dortavik.driver.common.util.DriverBusinessUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortavik.common.model.Hub;
import com.dortavik.driver.common.model.DriverTraining;
import com.dortavik.driver.common.model.User;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DriverBusinessUtilsTest {

  private static Hub hub(String code) {
    Hub hub = new Hub();
    hub.setHubCode(code);
    return hub;
  }

  private static User user(String first, String last, String userName) {
    User user = new User();
    user.setFirstName(first);
    user.setLastname(last);
    user.setUserName(userName);
    return user;
  }

  @Test
  public void textHelpersTrimCaseAndJoinNames() {
    // Whitespace-only and null both count as empty.
    assertTrue(isEmpty("  ") && isEmpty(null) && isNotEmpty(" a"));
    assertEquals("ab", trimToNull(" ab "));
    assertNull(trimToNull("   "));
    assertEquals("New Delhi", toCamelCase("nEW dELHI"));
    assertEquals("Pune, MH", getHubDisplayName("Pune", "MH"));
    // A blank first part drops the separator and leaves only the second.
    assertEquals("MH", getHubDisplayName(" ", "MH"));
    assertEquals("ravi kumar", getFullName(" ravi ", "kumar "));
    assertEquals("kumar", getFullName(null, "kumar"));
    assertEquals("Ravi Kumar", getEmailName(user("rAVI", "KUMAR", "ravi42")));
    // Blank or null names fall back to the user name; otherwise each name is capitalized.
    assertEquals("ravi42", getEmailName(user(" ", null, "ravi42")));
    assertEquals("Defensive driving - Pune", getTrainingDisplayName("Defensive driving", "Pune"));
    assertEquals("Defensive driving", getTrainingDisplayName("Defensive driving", " "));
    assertEquals("Yes", booleanToString(true));
    assertEquals("No", booleanToString(false));
    assertTrue(stringToBoolean(" yes "));
    // Only yes, after trimming, reads as true; true and null do not.
    assertFalse(stringToBoolean("true") || stringToBoolean(null));
    assertEquals("3/5", createTrainingMilestone(3, 5));
    assertEquals("Attended", getTrainingAttended(true));
    assertEquals("Not Attended", getTrainingAttended(false));
  }

  @Test
  public void createCsvJoinsOnePropertyOfEachBeanSkippingNulls() {
    // Beans whose property is null are skipped and the rest are joined with a comma and a space;
    // an unknown property or an empty list gives null.
    assertEquals("PNQ, BLR", createCSV(Arrays.asList(hub("PNQ"), hub(null), hub("BLR")), "hubCode"));
    assertNull(createCSV(Arrays.asList(hub("PNQ")), "noSuchProperty"));
    assertNull(createCSV(Collections.emptyList(), "hubCode"));
  }

  @Test
  public void forgotPasswordHashIsFortyHexCharactersAndNewOnEachCall() {
    String hash = generateHashOnForgotPassword("ravi42");
    assertTrue(hash, hash.matches("[0-9a-f]{40}"));
    // Two calls with the same user name give different hashes.
    assertNotEquals(hash, generateHashOnForgotPassword("ravi42"));
  }

  @Test
  public void isDeletedOnlyForArchivedTrue() {
    DriverTraining training = new DriverTraining();
    // A fresh DriverTraining and one with archived set to null are not deleted; only archived true
    // is.
    assertFalse(isDeleted(training));
    training.setArchived(null);
    assertFalse(isDeleted(training));
    training.setArchived(true);
    assertTrue(isDeleted(training));
  }
}
