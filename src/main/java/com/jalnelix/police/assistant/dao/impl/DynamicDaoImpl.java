/*
 * Reads one user's Dynamic record: the first row whose userId matches, or null when the user has
 * none.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.Dynamic;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.DynamicDao;

public class DynamicDaoImpl extends BaseDaoImpl<Dynamic> implements BaseDao<Dynamic>, DynamicDao {


    @Override
    public Dynamic getDynamicByUser(Long userid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?");
        // limit(1) keeps the query to a single row before executeSingle.
        return from().where(sb.toString(), userid).limit(1).executeSingle();
    }
}
