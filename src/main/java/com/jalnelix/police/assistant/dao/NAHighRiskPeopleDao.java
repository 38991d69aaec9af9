/*
 * Declares per-user storage for NAHighRiskPeople records: complete and new lists, a count, batch
 * and single saves, removing the user's rows, marking them read, and finding one person by room
 * and card id.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.NAHighRiskPeople;

import java.util.List;

/**
 * 移动采集新加
 */
public interface NAHighRiskPeopleDao extends BaseDao<NAHighRiskPeople> {
    List<NAHighRiskPeople> getAllNAHighRiskPeople(long userid);

    List<NAHighRiskPeople> getNewNAHighRiskPeople(long userid);

    int getCountHighRiskPeople(long userid);

    void savePeoples(List<NAHighRiskPeople> peoples, long userid);

    void savePeople(NAHighRiskPeople people, long userid);

    void cleanTable(long userid);

    void setRead(long userid);

    NAHighRiskPeople getPeopleByCardId(long userid, Long roomid,
                                       String cardid);
}
