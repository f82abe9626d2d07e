/*
 * Declares User lookups: all users, one or several users by integer id, and ids or users matched
 * by employee codes.
 */
package com.dortavik.driver.common.service;

import com.dortavik.driver.common.model.User;

import java.util.List;

public interface UserService {
  List<User> findAll();

  User getByUserId(Integer userId);

  List<User> getByUserIds(List<Integer> userIds);

  List<Integer> getUserIdsByEmpCodes(List<String> empCodes);

  List<User> getUsersByEmpCodes(List<String> empCodes);
}
