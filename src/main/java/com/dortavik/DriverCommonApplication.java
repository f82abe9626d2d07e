package com.dortavik;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

/**
 * Starts the back end: its scan takes in DriverCommonConfig and the entities and documents of
 * com.dortavik. It boots the context against the databases of application.properties and ends.
 */
@SpringBootApplication
@EnableMongoRepositories(basePackages = "com.dortavik.common.repository.mongo")
public class DriverCommonApplication {

  /** PilotErpPropertyServiceImpl wires one; without the web starter Boot makes none. */
  @Bean
  public ObjectMapper objectMapper() {
    return new ObjectMapper();
  }

  public static void main(String[] args) {
    SpringApplication.run(DriverCommonApplication.class, args).close();
  }
}
