/*
 * Contract for raising or lowering a Stateable's status while recording the acting employee code.
 */
package com.dortavik.driver.common.state;

public interface StateEngine<T extends Stateable> {

  void promoteStatusAndPromotedBy(T t, String promotedByEmpCode);

  void demoteStatusAndDemotedBy(T t, String demotedByEmpCode);
}
