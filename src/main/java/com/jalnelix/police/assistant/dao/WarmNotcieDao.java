/*
 * Declares per-user HPeople storage outside the BaseDao contract: listing, single and batch saves,
 * clearing, a count, and lookup by user, room and card id.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.HPeople;

import java.util.List;

/**
 * 重点人员表
 */
public interface WarmNotcieDao {
    List<HPeople> getWarmNoticesByUser(long userid);

    void saveHPeoples(List<HPeople> peoples, long userid);

    void saveHPeople(HPeople people, long userid);

    void cleanTable(long userid);

    HPeople getPeopleByCardId(long userid, Long roomid,
                              String cardid);

    int getCountHighRiskPeople(long userid);

}
