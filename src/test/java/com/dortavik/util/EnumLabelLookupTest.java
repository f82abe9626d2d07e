/*
 * Checks that each enum's label lookup returns the constant whose label matches, ignoring letter
 * case, and returns null for an unknown or null label. It also checks that each enum's label list
 * keeps declaration order.
 */
package com.dortavik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavik.driver.common.enums.DriverDocumentType;
import com.dortavik.driver.common.enums.DriverInsuranceStatusTypes;
import com.dortavik.driver.common.enums.DrivingExperienceType;
import com.dortavik.driver.common.enums.HubDistanceCategory;
import com.dortavik.driver.common.enums.InsuranceClaimType;
import com.dortavik.driver.common.enums.MonthlyIncome;

import java.util.Arrays;
import java.util.function.Function;

import org.junit.Test;

public class EnumLabelLookupTest {

  /**
   * Each call asserts three cases for one lookup: the given label finds the expected constant, an
   * unmatched label gives null, and a null label gives null.
   */
  private static void check(Function<String, Enum<?>> lookup, String label, Enum<?> expected) {
    assertEquals(label, expected, lookup.apply(label));
    assertNull(lookup.apply("no such label"));
    assertNull(lookup.apply(null));
  }

  @Test
  public void labelsInAnyCaseFindTheirConstantElseNull() {
    check(DriverDocumentType::getFromStatus, "pan CARD", DriverDocumentType.PAN_CARD);
    check(DriverDocumentType::getFromStatus, "UNIFORM_ACKNOWLEDGEMENT", DriverDocumentType.UNIFORM_ACKNOWLEDGEMENT);
    check(DriverInsuranceStatusTypes::getFromStatus, "PENDING insurance payment", DriverInsuranceStatusTypes.APPROVED);
    check(InsuranceClaimType::getFromStatus, "gpa \u2013 SURKASHA", InsuranceClaimType.GPA_SURAKSHA);
    // These labels differ only in letter case from the spellings returned by getAllTypes below,
    // for example "off highway" against "Off Highway" and "GREATER THAN 20K" against "Greater than
    // 20k".
    check(DrivingExperienceType::getFromName, "off highway", DrivingExperienceType.OFF_HIGHWAY);
    check(HubDistanceCategory::getFromCategory, "10-20 KMS", HubDistanceCategory.BETWEEN_10_AND_10_km);
    check(MonthlyIncome::getFromCategory, "GREATER THAN 20K", MonthlyIncome.GREATER_THAN_20K);
  }

  @Test
  public void labelListsFollowDeclarationOrder() {
    assertEquals(Arrays.asList("GHI \u2013 Swasthya", "GPA \u2013 Surkasha", "GTL \u2013 Jeevan"),
        InsuranceClaimType.getAllClaimTypes());
    assertEquals(Arrays.asList("Highway", "Off Highway"), DrivingExperienceType.getAllTypes());
    assertEquals(Arrays.asList("Less than 10 kms", "10-20 kms", "Greater than 20 kms"), HubDistanceCategory.getAllTypes());
    assertEquals(Arrays.asList("Less than 5k", "5-10k", "10-15k", "15-20k", "Greater than 20k"), MonthlyIncome.getAllTypes());
  }
}
