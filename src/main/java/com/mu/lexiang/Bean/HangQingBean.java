/*
 * Maps the quote reply into objects through Gson: the top level carries a status and a list of
 * results, and each result holds sixteen quote rows under numeric JSON keys. Java field names
 * cannot be digits, so each row field is named _$N and tied to key "N" by @SerializedName. A key
 * missing from a reply leaves its field null, so each get_$N result needs a null check before use.
 * Every value, prices included, stays a string, so any arithmetic needs parsing first.
 */
package com.mu.lexiang.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson shape of the gold quote reply: resultcode and result[], each result holding the quotes
 * under the keys "1" to "16".
 */
public class HangQingBean {
    // "200" on success
    private String resultcode;
    /**
     * Null if the reply omits result; each element is one object holding up to sixteen rows.
     */
    private List<ResultBean> result;

    public String getResultcode() {
        return resultcode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The field name can change freely, but changing the annotation string breaks the mapping
         * for that row.
         */
        @SerializedName("1")
        private _AuBean _$1;
        @SerializedName("2")
        private _AuBean _$2;
        @SerializedName("3")
        private _AuBean _$3;
        @SerializedName("4")
        private _AuBean _$4;
        @SerializedName("5")
        private _AuBean _$5;
        @SerializedName("6")
        private _AuBean _$6;
        @SerializedName("7")
        private _AuBean _$7;
        @SerializedName("8")
        private _AuBean _$8;
        @SerializedName("9")
        private _AuBean _$9;
        @SerializedName("10")
        private _AuBean _$10;
        @SerializedName("11")
        private _AuBean _$11;
        @SerializedName("12")
        private _AuBean _$12;
        @SerializedName("13")
        private _AuBean _$13;
        @SerializedName("14")
        private _AuBean _$14;
        @SerializedName("15")
        private _AuBean _$15;
        @SerializedName("16")
        private _AuBean _$16;

        /**
         * Each get_$N returns the row parsed from key "N"; for example, get_$3 returns what came
         * under "3", or null if that key was absent.
         */
        public _AuBean get_$1() {
            return _$1;
        }

        public _AuBean get_$2() {
            return _$2;
        }

        public _AuBean get_$3() {
            return _$3;
        }

        public _AuBean get_$4() {
            return _$4;
        }

        public _AuBean get_$5() {
            return _$5;
        }

        public _AuBean get_$6() {
            return _$6;
        }

        public _AuBean get_$7() {
            return _$7;
        }

        public _AuBean get_$8() {
            return _$8;
        }

        public _AuBean get_$9() {
            return _$9;
        }

        public _AuBean get_$10() {
            return _$10;
        }

        public _AuBean get_$11() {
            return _$11;
        }

        public _AuBean get_$12() {
            return _$12;
        }

        public _AuBean get_$13() {
            return _$13;
        }

        public _AuBean get_$14() {
            return _$14;
        }

        public _AuBean get_$15() {
            return _$15;
        }

        public _AuBean get_$16() {
            return _$16;
        }

        /**
         * One quote row.
         */
        public static class _AuBean {
            /**
             * All eight fields keep the reply's text unchanged, and nothing here validates or
             * converts it.
             */
            private String variety;
            private String latestpri;
            private String openpri;
            private String maxpri;
            private String minpri;
            private String limit;
            private String yespri;
            private String totalvol;

            public String getVariety() {
                return variety;
            }

            public String getLatestpri() {
                return latestpri;
            }

            public String getOpenpri() {
                return openpri;
            }

            public String getMaxpri() {
                return maxpri;
            }

            public String getMinpri() {
                return minpri;
            }

            public String getLimit() {
                return limit;
            }

            public String getYespri() {
                return yespri;
            }

            public String getTotalvol() {
                return totalvol;
            }
        }
    }
}
