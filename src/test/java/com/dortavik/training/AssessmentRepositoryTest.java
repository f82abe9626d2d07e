/*
 * Checks the assessment plan, score, criteria, tier and driver number repositories against the
 * database started by BackEndTest. Each test builds rows through the plan and criterion helpers,
 * then compares ids, fit values or weights read back through the finders. Plan names and driver
 * number types carry a random tag, so name-based finders see only this test's rows.
 */
package com.dortavik.training;

import static com.dortavik.driver.common.enums.AssessmentType.*;
import static org.junit.Assert.assertEquals;

import com.dortavik.driver.common.enums.AssessmentType;
import com.dortavik.driver.common.model.*;
import com.dortavik.driver.common.repository.mysql.*;
import com.dortavik.support.BackEndTest;
import java.util.*;
import java.util.stream.Collectors;
import javax.persistence.EntityManager;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AssessmentRepositoryTest extends BackEndTest {
  @Autowired AssessmentPlanRepository plans;
  @Autowired AssessmentScoreRepository scores;
  @Autowired CriteriaRepository criteria;
  @Autowired CriteriaTiersRepository tiers;
  @Autowired DriverNumberMySQLRepository numbers;
  @Autowired EntityManager em;

  /**
   * Random eight-character tag; JUnit makes a new instance for each test method, so each test gets
   * its own.
   */
  final String tag = "A" + UUID.randomUUID().toString().substring(0, 8);

  /**
   * Of the four plans, only the first is both active and named by the tag; the second is active
   * under another name. The tagged screening plan is inactive, so its presence in
   * findAllByNameAsMap shows that map ignores the active flag.
   */
  @Test
  public void findsActivePlansWithTheirScoresCriteriaAndTiers() {
    int id = plan(tag, DRIVER_INDICES_DISCIPLINE, true), other = plan(tag + "X", DRIVER_SCREENING, true);
    plan(tag, DRIVER_INDICES_DISCIPLINE, false);
    int screening = plan(tag, DRIVER_SCREENING, false);
    for (String fit : new String[] {"FIT", "UNFIT"}) {
      AssessmentScore s = new AssessmentScore();
      s.setDeAssessmentPlanId(id);
      s.setFit(fit);
      scores.save(s);
    }
    criterion(id, "speed", 1, 2);
    criterion(id, "care", 3);
    criterion(other, "speed", 4);
    // Clearing after the flush makes the finders load fresh entities, including each criterion's
    // tier list, rather than hand back the objects built above.
    em.flush();
    em.clear();

    assertEquals(Arrays.asList(id), plans.findByNameAndIsActiveTrue(tag).stream()
        .map(AssessmentPlan::getDeAssessmentPlanId).collect(Collectors.toList()));
    assertEquals(id, plans.findOneByIsActiveTrueAndAssessmentType(DRIVER_INDICES_DISCIPLINE).getDeAssessmentPlanId());
    assertEquals("FIT UNFIT", scores.findByDeAssessmentPlanId(id).stream().map(AssessmentScore::getFit)
        .sorted().collect(Collectors.joining(" ")));
    // Each criterion prints as its name and sorted weights, e.g. speed with tiers 1 and 2 gives
    // speed[1.0, 2.0]; the other plan's criterion must not appear.
    assertEquals("care[3.0] speed[1.0, 2.0]", criteria.findByDeAssessmentPlanId(id).stream()
        .map(c -> c.getName() + c.getCriteriaTiersList().stream().map(CriteriaTiers::getWeight).sorted()
            .collect(Collectors.toList())).sorted().collect(Collectors.joining(" ")));
    Map<String, AssessmentPlan> byType = plans.findAllByNameAsMap(tag);
    assertEquals(new HashSet<>(Arrays.asList("DRIVER_INDICES_DISCIPLINE", "DRIVER_SCREENING")), byType.keySet());
    assertEquals(screening, byType.get("DRIVER_SCREENING").getDeAssessmentPlanId());
  }

  /**
   * Saved in the order 5, 12, 9, the rows must come back as 12, 9, 5.
   */
  @Test
  public void putsTheLatestDriverNumberOfATypeFirst() {
    for (int n : new int[] {5, 12, 9}) {
      DriverNumber number = new DriverNumber();
      number.setDriverNumberType(tag);
      number.setLastNumberUsed(n);
      numbers.save(number);
    }
    assertEquals(Arrays.asList(12, 9, 5), numbers.findByDriverNumberTypeOrderByLastNumberUsedDesc(tag).stream()
        .map(DriverNumber::getLastNumberUsed).collect(Collectors.toList()));
  }

  int plan(String name, AssessmentType type, boolean active) {
    AssessmentPlan p = new AssessmentPlan();
    p.setName(name);
    p.setAssessmentType(type);
    p.setActive(active);
    return plans.save(p).getDeAssessmentPlanId();
  }

  void criterion(int planId, String name, float... weights) {
    Criteria c = new Criteria();
    c.setName(name);
    c.setDeAssessmentPlanId(planId);
    c.setCriteriaTiersList(new ArrayList<>());
    for (float w : weights) {
      CriteriaTiers t = new CriteriaTiers();
      t.setWeight(w);
      // Each tier is saved before it joins the list, so it already has its row when the criterion
      // is saved.
      c.getCriteriaTiersList().add(tiers.save(t));
    }
    criteria.save(c);
  }
}
