/*
 * Keeps one user marked as logged in within the user table and decides whether that login is still
 * current. loginUser records the login time, and isValidUser checks it against EXPIRED_DAY.
 */
package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.UserDao;
import com.jalnelix.police.assistant.dao.impl.UserDaoImpl;
import com.jalnelix.police.assistant.inter.Transaction;
import com.jalnelix.police.assistant.utils.CalendarUtils;

public class UserPresenter {
    public static final String PASSWORD_KEY = "password";
    public static final String USERNAME_KEY = "username";
    public static final String USER_SPF_FILE_NAME = "user_info";
    private static final int EXPIRED_DAY = 2;
    UserDao userDao = new UserDaoImpl();

    public void loginUser(final User user) {
        userDao.transaction(new Transaction() {
            @Override public void run() {
                userDao.update().set("isLogin=?",0).where("isLogin!=?",0).execute();//先将之前的数据设置为不登陆
                // An existing row with the same username is reused with only its password
                // replaced, so a name never gets a second row; otherwise the passed user is saved
                // as new.
                User _user = userDao.findUserByName(user.username);
                if (_user != null) {
                    _user.password = user.password;
                } else {
                    _user = user;
                }
                // loginTime is reset on every login, which restarts the window that isValidUser
                // checks.
                _user.loginTime=System.currentTimeMillis();
                _user.isLogin=true;
                _user.save();
            }
        });
    }

    public boolean isValidUser(User user) {
        // A null user or a loginTime of 0, meaning one never set by loginUser, is invalid;
        // otherwise CalendarUtils.isTimeValid judges loginTime with EXPIRED_DAY (2).
        if (user != null && user.loginTime != 0) {
            if (CalendarUtils.isTimeValid(user.loginTime,EXPIRED_DAY)){ //过期时间
                return true;
            }
        }
        return false;
    }

    public User getLoginUser() {
        return userDao.getLoginUser();
    }
}
