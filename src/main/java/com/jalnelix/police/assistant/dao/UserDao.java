/*
 * Adds lookups for the logged-in User and for a user by name.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.User;

public interface UserDao extends BaseDao<User> {
    public User getLoginUser();

    User findUserByName(String userName);
}
