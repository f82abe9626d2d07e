/*
 * Builds Spring Data JPA specifications for querying Driver rows. The two public combinators,
 * candidateSpecification and searchSpecification, each start from the not-archived filter, which
 * also sets the query's sort order. They then AND in further filters, but only for the arguments
 * that DriverBusinessUtils.isNotEmpty accepts. Each private factory wraps one Criteria API
 * predicate in an anonymous Specification. statusInSpecification stands alone and adds neither the
 * archive filter nor the ordering.
 */
package com.dortavik.driver.common.jpa.specification;

import com.dortavik.common.model.Hub;
import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.DriverHub;
import com.dortavik.driver.common.util.DriverBusinessUtils;

import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;

public final class DriverSpecifications {
    /**
     * Filters combine with AND, so each given argument narrows the result; for example hub "H1",
     * fit null and some status yield not archived AND current hub H1 AND that status, while all
     * three empty leave only the not-archived filter.
     */
    public static Specification<Driver> candidateSpecification(final String hub, final String fit, final String status) {
        Specifications<Driver> spec = Specifications.where(notArchivedSpecification());

        if (DriverBusinessUtils.isNotEmpty(hub)) {
            spec = spec.and(DriverSpecifications.hubSpecification(hub));
        }

        if (DriverBusinessUtils.isNotEmpty(fit)) {
            spec = spec.and(DriverSpecifications.fitSpecification(fit));
        }

        if (DriverBusinessUtils.isNotEmpty(status)) {
            spec = spec.and(DriverSpecifications.statusSpecification(status));
        }

        return spec;
    }

    /**
     * Besides matching archived = false, this sets ORDER BY updatedDate descending then fullName
     * ascending on the shared query, so every specification built on it returns drivers most
     * recently updated first, with ties sorted by name.
     */
    private static Specification<Driver> notArchivedSpecification() {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driverRoot, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {
                // We can add order by in criteria query like this
                criteriaQuery.orderBy(new Order[]{builder.desc(driverRoot.get("updatedDate")), builder.asc(driverRoot.get("fullName"))});
                return builder.equal(driverRoot.get("archived"), false);
            }
        };
    }

    private static Specification<Driver> hubSpecification(String hubCode) {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driverRoot, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {
                Predicate hubFilter = builder.disjunction();

                // Inner joins run from Driver through its driverHubs link rows to Hub; a driver
                // matches when any of its hub links has no endDate and points at the given
                // hubCode, so only open assignments count.
                Join<Driver, DriverHub> driverHub = driverRoot.join("driverHubs");
                Join<DriverHub, Hub> hub = driverHub.join("hub");
                hubFilter.getExpressions().add(builder.and(builder.isNull(driverHub.get("endDate")),
                        builder.equal(hub.get("hubCode"), hubCode)));
                return hubFilter;
            }
        };
    }

    private static Specification<Driver> fitSpecification(String fit) {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driver, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {
                return builder.equal(driver.get("fit"), fit);
            }
        };
    }

    private static Specification<Driver> statusSpecification(String status) {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driverRoot, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {
                return builder.equal(driverRoot.get("currentStatus"), status);
            }
        };
    }

    private static Specification<Driver> nameLikeSpecification(String name) {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driver, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {

                // Matches the term anywhere in fullName regardless of case by upper-casing both
                // sides; "ab" becomes the pattern "%AB%", which matches "XABY".
                return builder.like(builder.upper(driver.<String>get("fullName")), "%" + name.toUpperCase() + "%");
            }
        };
    }    

    private static Specification<Driver> generatedPilotCodeLikeSpecification(String name) {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driver, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {


                // Same case-insensitive substring match against generatedPilotId, so one search
                // term can hit either the name or the generated code.
                return builder.like(builder.upper(driver.<String>get("generatedPilotId")), "%" + name.toUpperCase() + "%");
            }
        };
    }   

    public static Specification<Driver> searchSpecification(String name, String hub) {
        System.out.println("Inside searchSpecification with name: "+name+" hubCode: "+hub);
        Specifications<Driver> spec = Specifications.where(notArchivedSpecification());

        if (DriverBusinessUtils.isNotEmpty(hub)) {
            spec = spec.and(DriverSpecifications.hubSpecification(hub));
        }

        if (DriverBusinessUtils.isNotEmpty(name)) {
            // The name and code matches are joined with OR before being ANDed in, giving not
            // archived AND hub AND (fullName LIKE term OR generatedPilotId LIKE term).
            spec = spec.and(Specifications.where(DriverSpecifications.nameLikeSpecification(name))
                    .or(DriverSpecifications.generatedPilotCodeLikeSpecification(name)));
        }
        
        System.out.println("specifications: "+spec.toString());

        return spec;
    }

    public static Specification<Driver> statusInSpecification(final List<String> status) {
        return new Specification<Driver>() {
            @Override
            public Predicate toPredicate(Root<Driver> driver, CriteriaQuery<?> criteriaQuery, CriteriaBuilder builder) {
                Path<String> exp = driver.get("currentStatus");
                // Matches drivers whose currentStatus equals any value in the list, which becomes
                // an SQL IN clause.
                return exp.in(status);
            }
        };
    }
}
