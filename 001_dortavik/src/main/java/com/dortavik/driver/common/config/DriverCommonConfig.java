package com.dortavik.driver.common.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Mongo and JPA repositories are scanned from separate packages, so the package an interface sits
 * in decides which store backs it.
 */
@Configuration
@EnableMongoRepositories(basePackages = "com.dortavik.driver.common.repository.mongo")
@EnableJpaRepositories(basePackages = "com.dortavik.driver.common.repository.mysql")
@EnableTransactionManagement
@ComponentScan(value = {"com.dortavik.driver.common"})
public class DriverCommonConfig {

}
