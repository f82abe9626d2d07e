/*
 * Builds the JPA criteria filter for listing drivers. candidateSpecification always starts from
 * the not-archived condition and ANDs on the hub, fit and status conditions only for the arguments
 * that are present. Each piece is an anonymous Specification whose toPredicate runs when Spring
 * Data builds the query. Entity attributes are named by strings, so renaming a Driver field breaks
 * these only at run time.
 */
package com.dortavik.driver.common.jpa.specification;

import com.dortavik.common.model.Hub;
import com.dortavik.common.util.BusinessUtils;
import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.DriverHub;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;

public final class DriverSpecifications {
  
  /**
   * A null or empty argument, as judged by BusinessUtils.isNotEmpty, drops that filter; with all
   * three empty, every non-archived driver matches.
   */
  public static Specification<Driver> candidateSpecification(
      String hubCode, String fit, String status) {

    Specifications<Driver> specifications = Specifications.where(notArchivedSpecification());

    if (BusinessUtils.isNotEmpty(hubCode)) {
      specifications = specifications.and(hubSpecification(hubCode));
    }
    if (BusinessUtils.isNotEmpty(fit)) {
      specifications = specifications.and(fitSpecification(fit));
    }
    if (BusinessUtils.isNotEmpty(status)) {
      specifications = specifications.and(statusSpecification(status));
    }
    return specifications;
  }
  
  private static Specification<Driver> notArchivedSpecification() {

    return new Specification<Driver>() {
      @Override
      public Predicate toPredicate(
          Root<Driver> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        // Besides returning its predicate, this sets the query's sort to the most recently updated
        // first, then by name A to Z. Since this specification is always included, every candidate
        // query carries this order.
        criteriaQuery.orderBy(new Order[] {criteriaBuilder.desc(root.get("updatedDate")),
            criteriaBuilder.asc(root.get("fullName"))});
        return criteriaBuilder.equal(root.get("archived"), false);
      }
    };
  }

  private static Specification<Driver> hubSpecification(String hubCode) {

    return new Specification<Driver>() {
      @Override
      public Predicate toPredicate(
          Root<Driver> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        Predicate predicate = criteriaBuilder.disjunction();
        // root.join makes an inner join, so a driver without any hub link never matches when a hub
        // code is given.
        Join<Driver, DriverHub> driverhub = root.join("driverHubs");
        Join<DriverHub, Hub> hub = driverhub.join("hub");
        // A disjunction holding a single term behaves as that term: an open link with no end date
        // to the hub carrying this code.
        predicate.getExpressions().add(
            criteriaBuilder.and(
                criteriaBuilder.isNull(driverhub.get("endDate")),
                criteriaBuilder.equal(hub.get("hubCode"), hubCode)));
        return predicate;
      }
    };
  }

  private static Specification<Driver> fitSpecification(String fit) {

    return new Specification<Driver>() {
      @Override
      public Predicate toPredicate(
          Root<Driver> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        return criteriaBuilder.equal(root.get("fit"), fit);
      }
    };
  }

  private static Specification<Driver> statusSpecification(String status) {
    return new Specification<Driver>() {
      @Override
      public Predicate toPredicate(
          Root<Driver> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        return criteriaBuilder.equal(root.get("currentStatus"), status);
      }
    };
  }
}
