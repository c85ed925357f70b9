/*
 * Maps a list of people grouped by department. Each data entry names a department in bumen and
 * holds its members in list, and each member repeats bumen. All three levels implement
 * Serializable so the whole tree can pass through Java serialization.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class TaskPeopleBean implements Serializable{
    /**
     * {"status":1,"info":"成功","data":[{"bumen":"市场部","list":[{"uid":"2","bumen":"市场部","name":"某某"},{"uid":"2","bumen":"市场部","name":"某某"},{"uid":"2","bumen":"市场部","name":"某某"}]},{"bumen":"技术部","list":[{"uid":"2","bumen":"技术部","name":"某某"}]}]}
     */

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * bumen : 市场部
         * list : [{"uid":"2","bumen":"市场部","name":"某某"},{"uid":"2","bumen":"市场部","name":"某某"},{"uid":"2","bumen":"市场部","name":"某某"}]
         */

        public String bumen;
        public List<ListBean> list;

        /**
         * Members are kept as sent: the sample repeats uid "2" three times in one department, and
         * nothing here removes duplicates.
         */
        public static class ListBean implements Serializable{
            /**
             * uid : 2
             * bumen : 市场部
             * name : 某某
             */

            public String uid;
            public String bumen;
            public String name;
        }
    }
}
