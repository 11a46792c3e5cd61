// Stand-in for the IM SDK's custom element (see TIMManager): raw bytes the app defines.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
