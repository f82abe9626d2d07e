/*
 * Declares paired promote and demote status operations over any Stateable type T.
 */
package com.dortavik.driver.common.state;

public interface StateEngine<T extends Stateable> {
  void promoteStatus(T t);

  void demoteStatus(T t);
}
