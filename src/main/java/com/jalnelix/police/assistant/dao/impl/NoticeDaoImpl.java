/*
 * Stores notices per user. Reads filter on the userId column, and both save methods stamp the
 * given user id onto each notice before saving it, replacing any id it carried.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.Notice;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.NoticeDao;

import java.util.List;

public class NoticeDaoImpl extends BaseDaoImpl<Notice>
        implements BaseDao<Notice>, NoticeDao {

    /**
     * Returns all of the user's notices with no ordering applied.
     */
    @Override
    public List<Notice> getNoticeList(long userId) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?");
        return from().where(stringBuilder.toString(), userId).execute();
    }

    /**
     * Finds one notice by the pair of user id and notice_id.
     */
    @Override
    public Notice getNoticeItemInfo(long userId, long notice_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("notice_id").append("=?");
        return from().where(stringBuilder.toString(),userId, notice_id).executeSingle();
    }

    @Override
    public void saveNoticeList(long userId, List<Notice> noticeList) {
        // Saves one notice at a time with no enclosing transaction; an empty list saves nothing.
        for(Notice notice:noticeList){
            notice.setUserId(userId);
            notice.save();
        }
    }

    @Override
    public void saveNotice(long userId, Notice notice) {
        notice.setUserId(userId);
        notice.save();
    }

    /**
     * Removes every notice of the user.
     */
    @Override
    public void cleanUserTable(long userId) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?");
        deletes().where(stringBuilder.toString(), userId)
                .execute();
    }
}
