/*
 * Declares per-user storage for MovePeople records: all and new lists, a count of new ones, single
 * and batch saves, clearing, marking as read, and lookup by room and card id.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.MovePeople;

import java.util.List;

/**
 * 移动采集新加
 */
public interface MovePeopleDao extends BaseDao<MovePeople> {
    List<MovePeople> getAllMovePeople(long userid);

    List<MovePeople> getNewMovePeople(long userid);

    int getCountMovePeople(long userid);

    void saveMovePeoples(List<MovePeople> peoples, long userid);

    void saveMovePeople(MovePeople people, long userid);

    void cleanTable(long userid);

    void setRead(long userid);

    MovePeople getPeopleByCardId(long userid, Long roomid,
                                 String cardid);
}
