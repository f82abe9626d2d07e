package com.dortavik.training;

import static org.junit.Assert.*;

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

  final String tag = "A" + UUID.randomUUID().toString().substring(0, 8);

  @Test
  public void findsActivePlansWithTheirScoresCriteriaAndTiers() {
    AssessmentPlan plan = plan(tag, AssessmentType.DRIVER_INDICES_DISCIPLINE, true);
    plan(tag, AssessmentType.DRIVER_INDICES_DISCIPLINE, false);
    AssessmentPlan other = plan(tag + "X", AssessmentType.DRIVER_SCREENING, true);
    score(plan, "FIT");
    score(plan, "UNFIT");
    score(other, "FIT");
    criterion(plan, "speed", 1, 2);
    criterion(plan, "care", 3);
    criterion(other, "speed", 4);
    em.flush();
    em.clear();

    assertEquals(Arrays.asList(plan.getDeAssessmentPlanId()), plans.findByNameAndIsActiveTrue(tag).stream()
        .map(AssessmentPlan::getDeAssessmentPlanId).collect(Collectors.toList()));
    assertTrue(plans.findByNameAndIsActiveTrue(tag + "Y").isEmpty());
    assertEquals(plan.getDeAssessmentPlanId(),
        plans.findOneByIsActiveTrueAndAssessmentType(AssessmentType.DRIVER_INDICES_DISCIPLINE).getDeAssessmentPlanId());
    assertEquals("FIT UNFIT", scores.findByDeAssessmentPlanId(plan.getDeAssessmentPlanId()).stream()
        .map(AssessmentScore::getFit).sorted().collect(Collectors.joining(" ")));
    assertEquals("care[3.0] speed[1.0, 2.0]", criteria.findByDeAssessmentPlanId(plan.getDeAssessmentPlanId())
        .stream().map(c -> c.getName() + c.getCriteriaTiersList().stream().map(CriteriaTiers::getWeight)
            .sorted().collect(Collectors.toList())).sorted().collect(Collectors.joining(" ")));
  }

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
    assertTrue(numbers.findByDriverNumberTypeOrderByLastNumberUsedDesc(tag + "X").isEmpty());
  }

  AssessmentPlan plan(String name, AssessmentType type, boolean active) {
    AssessmentPlan p = new AssessmentPlan();
    p.setName(name);
    p.setAssessmentType(type);
    p.setActive(active);
    return plans.save(p);
  }

  void score(AssessmentPlan plan, String fit) {
    AssessmentScore s = new AssessmentScore();
    s.setDeAssessmentPlanId(plan.getDeAssessmentPlanId());
    s.setFit(fit);
    scores.save(s);
  }

  void criterion(AssessmentPlan plan, String name, float... weights) {
    Criteria c = new Criteria();
    c.setName(name);
    c.setDeAssessmentPlanId(plan.getDeAssessmentPlanId());
    c.setCriteriaTiersList(new ArrayList<>());
    for (float w : weights) {
      CriteriaTiers t = new CriteriaTiers();
      t.setWeight(w);
      c.getCriteriaTiersList().add(tiers.save(t));
    }
    criteria.save(c);
  }
}
