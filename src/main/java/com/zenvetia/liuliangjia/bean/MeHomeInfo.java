/*
 * Holds the data for the "me" screen: a code, an Object message and a DataEntity with the same
 * keys as LoginInfo's payload. The types differ: userId is an int here, and head, nickname and
 * intro are Object. Code that moves values between the two classes must convert them.
 */
package com.zenvetia.liuliangjia.bean;

/**
 *我的界面里边的数据
 */
public class MeHomeInfo {


    /**
     * code : 0
     * message : 消息内容
     * data : {"userId":0,"head":"头像","nickname":"昵称","intro":"个人介绍","informationnum":0,"surplusflow":0,"consequentday":0,"apprenticecount":0}
     */

    private int code;
    /**
     * Object, so callers must type-check it or call toString before showing it.
     */
    private Object message;
    /**
     * Null until set; check it before reading any profile value.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "MeHomeInfo{" +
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

    public static class DataEntity {
        /**
         * userId : 0
         * head : 头像
         * nickname : 昵称
         * intro : 个人介绍
         * informationnum : 0
         * surplusflow : 0
         * consequentday : 0
         * apprenticecount : 0
         */

        private int userId;
        private int consequentday;
        private int surplusflow;
        private int apprenticecount;
        /**
         * Object rather than String; check for null and convert with toString before using it as
         * text.
         */
        private Object head;
        private Object nickname;
        /**
         * Object like head and nickname, so it needs the same null check and conversion.
         */
        private Object intro;
        private int informationnum;
        /**
         * Not listed in the sample above; it reads 0 until set.
         */
        private int isresign;

        /**
         * Prints the Object fields through their toString, so a null one appears as "null".
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "userId=" + userId +
                    ", head=" + head +
                    ", nickname=" + nickname +
                    ", intro=" + intro +
                    ", informationnum=" + informationnum +
                    ", surplusflow=" + surplusflow +
                    ", consequentday=" + consequentday +
                    ", apprenticecount=" + apprenticecount +
                    ", isresign=" + isresign +
                    '}';
        }

        /**
         * Takes an int, so a text id such as LoginInfo's userId has to be parsed first.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setHead(Object head) {
            this.head = head;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public void setIntro(Object intro) {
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

        public int getUserId() {
            return userId;
        }

        public Object getHead() {
            return head;
        }

        public Object getNickname() {
            return nickname;
        }

        public Object getIntro() {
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
