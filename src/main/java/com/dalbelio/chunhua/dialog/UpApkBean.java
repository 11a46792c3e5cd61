package com.dalbelio.chunhua.dialog;

import java.util.List;

/**
 * The server's answer to the update check: the newest version, its status (1 forced, 3 none), date,
 * download URL and reasons.
 */
public class UpApkBean {
    private boolean update;
    private String version;
    private int status;
    private String created_at;
    private String url;
    private List<String> desc;

    public boolean isUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getDesc() {
        return desc;
    }
}
