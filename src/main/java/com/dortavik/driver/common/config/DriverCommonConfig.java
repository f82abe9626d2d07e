package com.dortavik.driver.common.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Mongo and JPA repositories are scanned from separate packages, so the package an interface sits
 * in decides which store backs it. The mysql.custom copies of DriverFamilyKidMysqlRepository and
 * DriverLanguageMysqlRepository are left out: they share their bean names with the mysql ones, and
 * which of the two was registered changed from one start to the next.
 */
@Configuration
@EnableMongoRepositories(basePackages = "com.dortavik.driver.common.repository.mongo")
@EnableJpaRepositories(basePackages = "com.dortavik.driver.common.repository.mysql",
    excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = {
        com.dortavik.driver.common.repository.mysql.custom.DriverFamilyKidMysqlRepository.class,
        com.dortavik.driver.common.repository.mysql.custom.DriverLanguageMysqlRepository.class}))
@EnableTransactionManagement
@ComponentScan(value = {"com.dortavik.driver.common"})
public class DriverCommonConfig {

}
