/*
 * Maps the server's traffic-earnings reply: a status code and message around a data block. The
 * data block holds a total id field, a CollectEntity of period totals and a list of DetailEntity
 * days, each day with DaydetailsEntity income lines. Every class is a plain holder whose setters
 * and getters match the JSON keys in the samples, so a name-matching JSON parser can fill them.
 * Nothing here checks or derives values, and each level's toString nests the inner toString calls
 * for logging.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 *数据流量
 *
 */
public class DataStreamInfo {

    /**
     * code : 0
     * message : 消息内容
     * data : {"flowgoldcollect":"总流量金id","collect":{"yesterday":0,"lastweek":0,"lastmonth":0,"today":0,"week":0,"month":0},"detail":[{"datetime":"某天某年","daydetails":[{"describe":"收入描述","cash":0}]}]}
     */

    private int code;
    /**
     * Text sent alongside the code; stays null until set.
     */
    private String message;
    /**
     * Null until set; check getData() for null when the reply may carry no data block.
     */
    private DataEntity data;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints the nested objects through their own toString, so one call dumps the whole tree.
     */
    @Override
    public String toString() {
        return "DataStreamInfo{" +
                "code=" + code +
                "message=" + message +
                ", data=" + data +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Payload block of the reply; each field keeps its default, 0 or null, until it is set.
     */
    public static class DataEntity {
        /**
         * flowgoldcollect : 总流量金id
         * collect : {"yesterday":0,"lastweek":0,"lastmonth":0,"today":0,"week":0,"month":0}
         * detail : [{"datetime":"某天某年","daydetails":[{"describe":"收入描述","cash":0}]}]
         */

        private int flowgoldcollect;
        /**
         * Period totals; null until set, so check it before reading any total.
         */
        private CollectEntity collect;
        /**
         * One entry per day; null, not an empty list, until set.
         */
        private List<DetailEntity> detail;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "flowgoldcollect=" + flowgoldcollect +
                    ", collect=" + collect +
                    ", detail=" + detail +
                    '}';
        }

        public void setFlowgoldcollect(int flowgoldcollect) {
            this.flowgoldcollect = flowgoldcollect;
        }

        public void setCollect(CollectEntity collect) {
            this.collect = collect;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        public int getFlowgoldcollect() {
            return flowgoldcollect;
        }

        public CollectEntity getCollect() {
            return collect;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        /**
         * Six int totals: today, yesterday, this week, last week, this month and last month. Each
         * reads 0 until set, and that 0 cannot be told apart from a real zero.
         */
        public static class CollectEntity {
            /**
             * yesterday : 0
             * lastweek : 0
             * lastmonth : 0
             * today : 0
             * week : 0
             * month : 0
             */

            private int yesterday;
            private int lastweek;
            private int lastmonth;
            private int today;
            private int week;
            private int month;

            /**
             * Lists all six totals in field order for logging.
             */
            @Override
            public String toString() {
                return "CollectEntity{" +
                        "yesterday=" + yesterday +
                        ", lastweek=" + lastweek +
                        ", lastmonth=" + lastmonth +
                        ", today=" + today +
                        ", week=" + week +
                        ", month=" + month +
                        '}';
            }

            public void setYesterday(int yesterday) {
                this.yesterday = yesterday;
            }

            public void setLastweek(int lastweek) {
                this.lastweek = lastweek;
            }

            public void setLastmonth(int lastmonth) {
                this.lastmonth = lastmonth;
            }

            public void setToday(int today) {
                this.today = today;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getYesterday() {
                return yesterday;
            }

            public int getLastweek() {
                return lastweek;
            }

            public int getLastmonth() {
                return lastmonth;
            }

            public int getToday() {
                return today;
            }

            public int getWeek() {
                return week;
            }

            public int getMonth() {
                return month;
            }
        }

        /**
         * One day of the detail list: a date label and that day's income lines.
         */
        public static class DetailEntity {
            /**
             * datetime : 某天某年
             * daydetails : [{"describe":"收入描述","cash":0}]
             */

            private String datetime;
            /**
             * Income entries for this day; null until set.
             */
            private List<DaydetailsEntity> daydetails;

            @Override
            public String toString() {
                return "DetailEntity{" +
                        "datetime='" + datetime + '\'' +
                        ", daydetails=" + daydetails +
                        '}';
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public void setDaydetails(List<DaydetailsEntity> daydetails) {
                this.daydetails = daydetails;
            }

            public String getDatetime() {
                return datetime;
            }

            public List<DaydetailsEntity> getDaydetails() {
                return daydetails;
            }

            /**
             * One income line: a description text and an int amount.
             */
            public static class DaydetailsEntity {
                /**
                 * describe : 收入描述
                 * cash : 0
                 */

                private String describe;
                /**
                 * Being an int, this holds whole-number amounts only.
                 */
                private int cash;

                @Override
                public String toString() {
                    return "DaydetailsEntity{" +
                            "describe='" + describe + '\'' +
                            ", cash=" + cash +
                            '}';
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public void setCash(int cash) {
                    this.cash = cash;
                }

                public String getDescribe() {
                    return describe;
                }

                public int getCash() {
                    return cash;
                }
            }
        }
    }
}
