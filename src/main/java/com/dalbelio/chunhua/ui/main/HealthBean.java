/*
 * Groups a member's health manager, the service times and a list of service texts, with the
 * manager and times split into the nested Doctor and Time types.
 */
package com.dalbelio.chunhua.ui.main;

import java.util.List;

/**
 * The health manager of a member: the manager, the service period and the services.
 */
public class HealthBean {
    /**
     * Nothing in this class sets these fields, so each is null until filled from outside it.
     */
    private Doctor doctor;
    private Time time;
    private List<String> content;

    public Doctor getDoctor() {
        return doctor;
    }

    public Time getTime() {
        return time;
    }

    public List<String> getContent() {
        return content;
    }

    public static class Doctor {
        private String nickname;
        private String avatar;
        private String phone;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class Time {
        /**
         * Both times are kept as text, not as parsed dates.
         */
        private String open_time;
        private String vip_time;

        public String getOpen_time() {
            return open_time;
        }

        public String getVip_time() {
            return vip_time;
        }
    }
}
