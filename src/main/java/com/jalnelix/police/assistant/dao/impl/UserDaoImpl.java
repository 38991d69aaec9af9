/*
 * Looks up users, either by username or as the one flagged as logged in.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.UserDao;

import java.util.List;

public class UserDaoImpl extends BaseDaoImpl<User>
        implements BaseDao<User>,UserDao{
    @Override
    public User findUserByName(String username) {
        return from().where("username"+"=?", username).limit(1).executeSingle();
    }
    /**
     * Takes at most one row with isLogin equal to 1 and returns null when there is none, so
     * callers must handle the case of no logged-in user.
     */
    @Override
    public User getLoginUser(){
        List<User> userList = from().where("isLogin"+"=?", 1).limit(1).execute();
        if(userList!=null&&!userList.isEmpty()){
            return userList.get(0);
        }
        return null;
    }

}
