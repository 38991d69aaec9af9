/*
 * Adds People operations scoped by user and community: listing, batch saving under both ids, and
 * clearing.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.People;

import java.util.List;

public interface PeopleDao extends BaseDao<People> {
    List<People> getAllPeople(long userid, long communityid);

    void savePeople(List<People> peoples, long userid, long communityid);

    void cleanUserTable(long userid, long communityid);
}
