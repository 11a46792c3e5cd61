/*
 * Holds one profile record as plain fields with getters. im_doctor is the only field that also has
 * a setter, so it is the only value a caller can change through this class. No constructor or
 * method here fills the other fields, so they keep the Java defaults (0, false, null) until
 * something outside this class sets them.
 */
package com.dalbelio.chunhua;

/**
 * A user's profile from user/me, and a doctor's from privateDoctor and quickConsultation.
 */
public class UserInfoBean {
    private int id;
    private String nickname;
    private String name;
    private String avatar;
    private String im_doctor;
    private int is_freeze;
    private boolean is_evaluate;
    private boolean is_complete;
    private int unread;
    private int days;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIm_doctor() {
        return im_doctor;
    }

    public void setIm_doctor(String im_doctor) {
        this.im_doctor = im_doctor;
    }

    public int getIs_freeze() {
        return is_freeze;
    }

    public boolean isIs_evaluate() {
        return is_evaluate;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public int getUnread() {
        return unread;
    }

    public int getDays() {
        return days;
    }
}
