package com.dortavik.driver.common.state;

/**
 * A type whose current status a StateEngine can move.
 */
public interface Stateable {

  String getCurrentStatus();
}
