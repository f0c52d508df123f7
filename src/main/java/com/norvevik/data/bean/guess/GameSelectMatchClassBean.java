/*
 * Holds a list of games, each with a name, a game code and a list of match types; each match type
 * has a numeric id, a name and a select flag.
 */
package com.norvevik.data.bean.guess;

import java.util.List;

public class GameSelectMatchClassBean {

    //[{"name":"电竞英雄联盟","gameCode":"LOL","matchType":[{"matchTypeId":3404,
    // "matchTypeName":"LCS","isSelect":true},
    // {"matchTypeId":3404,"matchTypeName":"KPL","isSelect":false}]}]

    public List<DataListBean> dataList;

    public static class DataListBean {
        /**
         * name : 电竞英雄联盟
         * gameCode : LOL
         * matchType : [{"matchTypeId":3404,"matchTypeName":"LCS","isSelect":true},
         * {"matchTypeId":3404,"matchTypeName":"KPL","isSelect":false}]
         */

        public String name;
        public String gameCode;
        public List<MatchTypeBean> matchType;

        public static class MatchTypeBean {
            /**
             * matchTypeId : 3404
             * matchTypeName : LCS
             * isSelect : true
             */

            public long matchTypeId;
            public String matchTypeName;
            /**
             * A plain flag with no logic here, so marking one match type selected does not clear
             * the others.
             */
            public boolean isSelect;
        }
    }
}
