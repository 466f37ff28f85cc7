/*
 * Holds the login reply: a code, an Object message and a DataEntity. The DataEntity carries the
 * user's id, profile text and head image address, plus counters for messages, remaining traffic,
 * consecutive days and apprentices, and a re-sign flag. The holders only store what they are
 * given.
 */
package com.zenvetia.liuliangjia.bean;

public class LoginInfo {

    /**
     * code : 0
     * message : 消息内容
     * data : {"userId":"用户唯一标识","consequentday":0,"surplusflow":200,"apprenticecount":1,"head":"图像内容URl","nickname":"昵称","intro":"个人介绍","informationnum":1}
     */

    private int code;
    /**
     * Object rather than String, so convert or type-check it before showing it.
     */
    private Object message;
    /**
     * Null until set; check it before reading the user fields.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "LoginInfo{" +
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
     * toString is declared ahead of the fields, but it still lists every field, isresign included.
     */
    public static class DataEntity {
        @Override
        public String toString() {
            return "DataEntity{" +
                    "userId='" + userId + '\'' +
                    ", head='" + head + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", intro='" + intro + '\'' +
                    ", informationnum=" + informationnum +
                    ", surplusflow=" + surplusflow +
                    ", consequentday=" + consequentday +
                    ", apprenticecount=" + apprenticecount +
                    ", isresign=" + isresign +
                    '}';
        }

        /**
         * userId : 用户唯一标识
         * consequentday : 0
         * surplusflow : 200
         * apprenticecount : 1
         * head : 图像内容URl
         * nickname : 昵称
         * intro : 个人介绍
         * informationnum : 1
         */

        private String userId;
        /**
         * Count of consecutive days as an int, 0 until set.
         */
        private int consequentday;
        /**
         * Remaining traffic as an int, 0 until set.
         */
        private int surplusflow;
        private int apprenticecount;
        /**
         * Head image as address text; nothing here loads or checks it.
         */
        private String head;
        private String nickname;
        private String intro;
        private int informationnum;
        /**
         * Not in the sample above; it stays 0 until set, so a reply without it reads as 0.
         */
        private int isresign;
        /**
         * userId is a String here, while MeHomeInfo stores the same key as an int.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setInformationnum(int informationnum) {
            this.informationnum = informationnum;
        }

        public void setSurplusflow(int surplusflow) {
            this.surplusflow = surplusflow;
        }

        public void setConsequentday(int consequentday) {
            this.consequentday = consequentday;
        }

        public void setApprenticecount(int apprenticecount) {
            this.apprenticecount = apprenticecount;
        }

        public void setIsresign(int isresign) {
            this.isresign = isresign;
        }

        public String getUserId() {
            return userId;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntro() {
            return intro;
        }

        public int getInformationnum() {
            return informationnum;
        }

        public int getSurplusflow() {
            return surplusflow;
        }

        public int getConsequentday() {
            return consequentday;
        }

        public int getApprenticecount() {
            return apprenticecount;
        }

        public int getIsresign() {
            return isresign;
        }

    }
}
