/*
 * Holds the personal profile reply: a code, an Object message and a DataEntity. The DataEntity
 * keeps the user's id, gender and user type as ints and every other profile value as Object. The
 * Object fields accept text, numbers or null, as the sample shows, so readers must check each
 * value's type before use.
 */
package com.zenvetia.liuliangjia.bean;

public class PersonInfo {

    /**
     * code : 1
     * message : null
     * data : {"userId":1,"head":"http://img.example/uploads/head.png","nickName":"liuliangjia","gender":1,"birth":"2015-01-20","cityId":530100,"cityName":"云南-昆明","cardId":"000000000000000000","intro":null,"carNum":null,"drivingCard":null,"drivingLicense":null,"userType":1}
     */

    private int code;
    /**
     * Object, and null in the sample reply.
     */
    private Object message;
    private DataEntity data;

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
     * Only userId, gender and userType are ints, which read 0 until set; the other ten fields are
     * Object and read null until set.
     */
    public static class DataEntity {
        /**
         * userId : 1
         * head : http://img.example/uploads/head.png
         * nickName : liuliangjia
         * gender : 1
         * birth : 2015-01-20
         * cityId : 530100
         * cityName : 云南-昆明
         * cardId : 000000000000000000
         * intro : null
         * carNum : null
         * drivingCard : null
         * drivingLicense : null
         * userType : 1
         */

        private int userId;
        /**
         * Head image address as Object; call toString only after a null check.
         */
        private Object head;
        /**
         * The key is spelled nickName here, with a capital N, unlike the nickname field of
         * LoginInfo and MeHomeInfo.
         */
        private Object nickName;
        /**
         * Gender code as an int; the meaning of each value is not defined here.
         */
        private int gender;
        /**
         * The birth date is kept as Object and not parsed into a date; the sample gives it as
         * text.
         */
        private Object birth;
        /**
         * A number in the sample yet typed Object, so its runtime class depends on the parser;
         * compare its toString rather than casting.
         */
        private Object cityId;
        /**
         * Display name of the city, paired with cityId.
         */
        private Object cityName;
        private Object cardId;
        /**
         * Null in the sample; typing it as Object covers both text and null.
         */
        private Object intro;
        private Object carNum;
        private Object drivingCard;
        private Object drivingLicense;
        /**
         * User type code as an int, 0 until set.
         */
        private int userType;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setHead(Object head) {
            this.head = head;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setBirth(Object birth) {
            this.birth = birth;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public void setCardId(Object cardId) {
            this.cardId = cardId;
        }

        public void setIntro(Object intro) {
            this.intro = intro;
        }

        public void setCarNum(Object carNum) {
            this.carNum = carNum;
        }

        public void setDrivingCard(Object drivingCard) {
            this.drivingCard = drivingCard;
        }

        public void setDrivingLicense(Object drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserId() {
            return userId;
        }

        public Object getHead() {
            return head;
        }

        public Object getNickName() {
            return nickName;
        }

        public int getGender() {
            return gender;
        }

        public Object getBirth() {
            return birth;
        }

        public Object getCityId() {
            return cityId;
        }

        public Object getCityName() {
            return cityName;
        }

        public Object getCardId() {
            return cardId;
        }

        public Object getIntro() {
            return intro;
        }

        public Object getCarNum() {
            return carNum;
        }

        public Object getDrivingCard() {
            return drivingCard;
        }

        public Object getDrivingLicense() {
            return drivingLicense;
        }

        public int getUserType() {
            return userType;
        }
    }
}
