package com.dalbelio.chunhua.ui.conversation;

/**
 * The health record the web page returns: the picture of the record.
 */
public class RepostBean {
    private String record_img;

    public String getRecord_img() {
        return record_img;
    }
}
