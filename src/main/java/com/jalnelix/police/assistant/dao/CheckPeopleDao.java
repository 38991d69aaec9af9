/*
 * Declares storage for a user's detected NewAddPeople records: full and unread lists, the unread
 * count, single and batch saves, clearing, marking all as read, and lookup by room and card id.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.NewAddPeople;

import java.util.List;

/**
 * 检测到的预警人员
 */
public interface CheckPeopleDao extends BaseDao<NewAddPeople> {
    List<NewAddPeople> getAllCheckAddPeople(long userid);

    List<NewAddPeople> getNewCheckAddPeople(long userid);

    int getCountNewAddPeople(long userid);

    void saveNewAddPeoples(List<NewAddPeople> peoples, long userid);

    void saveNewAddPeoples(NewAddPeople people, long userid);

    void cleanTable(long userid);

    void setRead(long userid);

    NewAddPeople getPeopleByCardId(long userid, Long roomid,
                                   String cardid);
}
