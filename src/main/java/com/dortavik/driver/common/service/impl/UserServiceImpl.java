/*
 * Looks up User records by id, by a list of ids, or by employee codes, and passes each call
 * straight to the MySQL user repository. The casts assume the repository hands back List instances
 * for its Iterable results.
 */
package com.dortavik.driver.common.service.impl;

import com.dortavik.driver.common.model.User;
import com.dortavik.driver.common.repository.mysql.UserMySQLRepository;
import com.dortavik.driver.common.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

  @Autowired private UserMySQLRepository userMySQLRepository;

  @Override
  public List<User> findAll() {
    return (List<User>) userMySQLRepository.findAll();
  }

  @Override
  public User getByUserId(Integer userId) {
    return userMySQLRepository.findOne(userId);
  }

  @Override
  public List<User> getByUserIds(List<Integer> userIds) {
    return (List<User>) userMySQLRepository.findAll(userIds);
  }

  @Override
  public List<Integer> getUserIdsByEmpCodes(List<String> empCodes) {
    return userMySQLRepository.findIdsByEmpCodeIn(empCodes);
  }

  @Override
  public List<User> getUsersByEmpCodes(List<String> empCodes) {
    return userMySQLRepository.findByEmpCodeIn(empCodes);
  }
}
