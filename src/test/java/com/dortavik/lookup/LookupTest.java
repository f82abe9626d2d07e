/*
 * Checks that the lookup-table repositories find rows by name or type, and that the tables with no
 * name set are read back by id. Rows are saved, flushed and cleared before reading so each finder
 * queries the database. An eight-character random suffix is appended to every name and id so that
 * name-based finders match only rows made by the current test instance. The common-parameter test
 * adds a case where two rows share a name and the finder must return both.
 */
package com.dortavik.lookup;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dortavik.driver.common.model.CommonParameter;
import com.dortavik.driver.common.model.EducationLevel;
import com.dortavik.driver.common.model.Language;
import com.dortavik.driver.common.model.LicenseType;
import com.dortavik.driver.common.model.MaritalStatus;
import com.dortavik.driver.common.model.State;
import com.dortavik.driver.common.model.TyreCount;
import com.dortavik.driver.common.model.VehicleType;
import com.dortavik.driver.common.repository.mysql.CommonParameterRepository;
import com.dortavik.driver.common.repository.mysql.EducationLevelMySQLRepository;
import com.dortavik.driver.common.repository.mysql.LanguageMySqlRepository;
import com.dortavik.driver.common.repository.mysql.LicenceTypeMySQLRepository;
import com.dortavik.driver.common.repository.mysql.MaritalStatusMySQLRepository;
import com.dortavik.driver.common.repository.mysql.StateMySqlRepository;
import com.dortavik.driver.common.repository.mysql.TyreCountMySQLRepository;
import com.dortavik.driver.common.repository.mysql.VehicleTypeMySQLRepository;
import com.dortavik.support.BackEndTest;

import java.util.UUID;

import javax.persistence.EntityManager;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class LookupTest extends BackEndTest {

  @Autowired LanguageMySqlRepository languages;
  @Autowired LicenceTypeMySQLRepository licenceTypes;
  @Autowired StateMySqlRepository states;
  @Autowired VehicleTypeMySQLRepository vehicleTypes;
  @Autowired EducationLevelMySQLRepository educationLevels;
  @Autowired MaritalStatusMySQLRepository maritalStatuses;
  @Autowired TyreCountMySQLRepository tyreCounts;
  @Autowired CommonParameterRepository parameters;
  @Autowired EntityManager em;

  /**
   * Suffix taken from a random UUID and appended to every name and parameter id. The exact-match
   * finders then ignore rows from other runs.
   */
  final String s = UUID.randomUUID().toString().substring(0, 8);

  @Test
  public void lookupsAreFoundByNameOrTypeAndIdOnlyOnesReadBackById() {
    // For each of the two base names, one row is saved in each of the four name- or type-keyed
    // tables.
    for (String n : new String[] {"Hindi", "Tamil"}) {
      Language l = new Language();
      l.setName(n + s);
      languages.save(l);
      LicenseType t = new LicenseType();
      t.setType(n + s);
      licenceTypes.save(t);
      State st = new State();
      st.setName(n + s);
      states.save(st);
      VehicleType v = new VehicleType();
      v.setName(n + s);
      vehicleTypes.save(v);
    }
    // These three are saved empty, and only the generated id is kept for the findOne checks below.
    Long education = educationLevels.save(new EducationLevel()).getId();
    Long marital = maritalStatuses.save(new MaritalStatus()).getId();
    Long tyres = tyreCounts.save(new TyreCount()).getId();
    em.flush();
    em.clear();

    assertEquals("Tamil" + s, languages.findByName("Tamil" + s).getName());
    // A name that was never saved yields null rather than an exception.
    assertNull(languages.findByName("Urdu" + s));
    LicenseType licence = licenceTypes.findByType("Hindi" + s);
    assertEquals("Hindi" + s, licence.getType());
    State state = states.findByName("Tamil" + s);
    assertEquals("Tamil" + s, state.getName());
    assertEquals("Hindi" + s, vehicleTypes.findByName("Hindi" + s).getName());
    assertNotNull(educationLevels.findOne(education));
    assertNotNull(maritalStatuses.findOne(marital));
    assertNotNull(tyreCounts.findOne(tyres));
  }

  @Test
  public void commonParametersAreListedAndFoundByARepeatedName() {
    parameter("a" + s, "limit" + s);
    parameter("b" + s, "limit" + s);
    parameter("c" + s, "other" + s);
    em.flush();
    em.clear();

    // contains rather than containsExactly, because findAll also returns parameters stored by
    // anything else.
    assertThat(parameters.findAll()).extracting("id").contains("a" + s, "b" + s, "c" + s);
    // Two parameters share one name, so findByName returns a list holding both, and the row with
    // another name is left out.
    assertThat(parameters.findByName("limit" + s)).extracting("id").containsOnly("a" + s, "b" + s);
  }

  private void parameter(String id, String name) {
    CommonParameter p = new CommonParameter();
    p.setId(id);
    p.setName(name);
    parameters.save(p);
  }
}
