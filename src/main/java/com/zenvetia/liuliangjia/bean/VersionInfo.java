package com.zenvetia.liuliangjia.bean;

/**
 * Holds the update-check reply: a code, an Object message and a DataEntity with a version serial,
 * the change notes and a download address, all as text.
 */
public class VersionInfo {

    /**
     * code : 0
     * message : null
     * data : {"serial":"版本序列号","upgradeContent":"更新内容","url":"更新地址"}
     */

    private int code;
    /**
     * Object, and null in the sample reply.
     */
    private Object message;
    /**
     * Null until set; check it before reading any version field.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "VersionInfo{" +
                "code=" + code +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Plain text fields. Nothing here compares or parses them, so callers decide how to compare
     * serial with the installed version.
     */
    public static class DataEntity {
        /**
         * serial : 版本序列号
         * upgradeContent : 更新内容
         * url : 更新地址
         */

        private String serial;
        /**
         * Change notes as text, stored as sent.
         */
        private String upgradeContent;
        /**
         * Download address as text; it is not checked or parsed here.
         */
        private String url;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "serial='" + serial + '\'' +
                    ", upgradeContent='" + upgradeContent + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public void setUpgradeContent(String upgradeContent) {
            this.upgradeContent = upgradeContent;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSerial() {
            return serial;
        }

        public String getUpgradeContent() {
            return upgradeContent;
        }

        public String getUrl() {
            return url;
        }
    }
}
