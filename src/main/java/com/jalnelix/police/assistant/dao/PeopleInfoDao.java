/*
 * Adds PeopleInfo operations keyed by a user and person id pair: fetching one, saving one, and
 * clearing.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.PeopleInfo;

public interface PeopleInfoDao extends BaseDao<PeopleInfo> {
    PeopleInfo getPeopleInfo(long userid, long peopleId);

    void savePeople(PeopleInfo peopleInfo, long userid, long peopleId);

    void cleanUserTable(long userid, long peopleId);
}
