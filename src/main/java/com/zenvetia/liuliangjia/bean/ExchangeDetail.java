/*
 * Holds the reply for the exchange page: a code, a message and a DataEntity. The DataEntity
 * carries the balance, the mobile area, the plan type with its id, and a list of DetailEntity
 * options, each pairing a volume label with a price. All values are stored as given, with no
 * parsing or checks.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

public class ExchangeDetail {

    /**
     * code : 0
     * message : 消息内容
     * data : {"balance":0,"mobileArea":"省份","mobileType":"套餐类型","mobileTypeId":0,"detail":[{"volume":"10M","price":"50"},{"volume":"10M","price":"50"}]}
     */

    private int code;
    /**
     * Typed as Object, unlike DataStreamInfo's String message, so callers must test its type or
     * use toString before treating it as text.
     */
    private Object message;
    /**
     * Null until set; guard it before calling getData().getDetail().
     */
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

    @Override
    public String toString() {
        return "ExchangeDetail{" +
                "code=" + code +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    /**
     * Payload block; the ints default to 0, and the strings and the list default to null, until
     * set.
     */
    public static class DataEntity {
        /**
         * balance : 0
         * mobileArea : 省份
         * mobileType : 套餐类型
         * mobileTypeId : 0
         * detail : [{"volume":"10M","price":"50"},{"volume":"10M","price":"50"}]
         */

        private int balance;
        private String mobileArea;
        /**
         * Plan type as display text; its numeric counterpart is kept separately in mobileTypeId.
         */
        private String mobileType;
        private int mobileTypeId;
        /**
         * Exchange options; null until set, not an empty list.
         */
        private List<DetailEntity> detail;

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setMobileArea(String mobileArea) {
            this.mobileArea = mobileArea;
        }

        public void setMobileType(String mobileType) {
            this.mobileType = mobileType;
        }

        public void setMobileTypeId(int mobileTypeId) {
            this.mobileTypeId = mobileTypeId;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        public int getBalance() {
            return balance;
        }

        public String getMobileArea() {
            return mobileArea;
        }

        public String getMobileType() {
            return mobileType;
        }

        public int getMobileTypeId() {
            return mobileTypeId;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "balance=" + balance +
                    ", mobileArea='" + mobileArea + '\'' +
                    ", mobileType='" + mobileType + '\'' +
                    ", mobileTypeId=" + mobileTypeId +
                    ", detail=" + detail +
                    '}';
        }

        /**
         * One option; both fields are text, as in the sample values "10M" and "50".
         */
        public static class DetailEntity {
            /**
             * volume : 10M
             * price : 50
             */

            private String volume;
            /**
             * Kept as a String, so sorting or summing prices needs parsing first; as text, "50"
             * sorts before "9".
             */
            private String price;

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getVolume() {
                return volume;
            }

            public String getPrice() {
                return price;
            }

            @Override
            public String toString() {
                return "DetailEntity{" +
                        "volume='" + volume + '\'' +
                        ", price='" + price + '\'' +
                        '}';
            }
        }
    }
}
