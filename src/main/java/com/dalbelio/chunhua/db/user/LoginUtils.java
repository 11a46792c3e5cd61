/*
 * Keeps the signed-in user in a local table through LoginDao and keeps a UserInfoBean in a static
 * field for the whole process. getInstance builds the singleton and the shared DAO, saveUser
 * replaces any stored row, and getUser and getToken read the first row. loginOut deletes every
 * row, clears the cached UserInfoBean and posts an empty one under Config.USER_INFO through
 * RxManager.
 */
package com.dalbelio.chunhua.db.user;

import android.content.Context;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.UserInfoBean;
import com.dalbelio.chunhua.utils.rx.RxManager;

import java.sql.SQLException;
import java.util.List;

public class LoginUtils {
    public static final String LOGIN_OUT = "LOGIN_OUT";
    private static LoginUtils userUtils;
    private static LoginDao userDao;


    private static UserInfoBean userInfoBean;
    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
    public static void setUserInfoBean(Context context,UserInfoBean userInfoBean) {
        if(userInfoBean!=null){
            // Stamps the profile with the stored login's user id before caching it; a null bean
            // skips this and clears the cache.
            userInfoBean.setIm_doctor(LoginUtils.getInstance(context).getUser().getUser_id());
        }
        LoginUtils.userInfoBean = userInfoBean;
    }

    public LoginUtils(Context context) {
        // userDao is static, so each new instance replaces the DAO that all callers share.
        userDao = new LoginDao(context);
    }

    public static LoginUtils getInstance(Context context) {
        // The instance is rebuilt if either static is missing, so a missing DAO also produces a
        // fresh instance.
        if (userUtils == null || userDao == null) {
            userUtils = new LoginUtils(context);
        }
        return userUtils;
    }

    public LoginDao getUserDao() {
        return userDao;
    }

    public void saveUser(LoginBean userBean, boolean isLogin) {
        // Deleting first leaves only the newly saved user for getUser to read back.
        userDao.deleteAll();
        userBean.setLogin(isLogin);
        userDao.save(userBean);
    }

    public void saveUser(LoginBean userBean) {
        saveUser(userBean, true);
    }

    public void loginOut(Context context) {
        List<LoginBean> data = userDao.queryAllData();
        for (LoginBean userBean : data) {
            try {
                // A failed delete is logged and the loop goes on to the remaining rows.
                userDao.deleteData(userBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        LoginUtils.setUserInfoBean(context, null);
        new RxManager().post(Config.USER_INFO, new UserInfoBean());
    }

    public LoginBean getUser() {
        LoginBean loginBean = userDao.queryForFirst();
        if (loginBean == null) {
            // An empty table yields a blank bean instead of null, so getToken and setUserInfoBean
            // can call it without a null check.
            loginBean = new LoginBean();
        }
        return loginBean;
    }

    public String getToken() {
        LoginBean loginBean = getUser();
        if (!loginBean.isLogin()) {
            // Returns an empty string instead of the token when the stored user is not marked as
            // logged in.
            return "";
        }
        return loginBean.getToken();
    }

}
