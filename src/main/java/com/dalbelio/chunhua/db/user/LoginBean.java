package com.dalbelio.chunhua.db.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The signed-in account as the login calls return it, stored by LoginDao. login is the local
 * flag; a new bean is logged out.
 */
@DatabaseTable(tableName = "login")
public class LoginBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String token;
    @DatabaseField
    private String user_id;
    @DatabaseField
    private String im_sign;
    @DatabaseField
    private boolean binding_phone;
    @DatabaseField
    private boolean login;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIm_sign() {
        return im_sign;
    }

    public boolean isBinding_phone() {
        return binding_phone;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
