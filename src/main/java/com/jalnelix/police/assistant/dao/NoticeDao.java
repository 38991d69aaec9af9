/*
 * Declares Notice storage keyed by user: saving one or many notices, listing them, fetching one by
 * notice id, and clearing the user's rows.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.Notice;

import java.util.List;

public interface NoticeDao extends BaseDao<Notice> {
    void saveNotice(long userid, Notice notice);

    void saveNoticeList(long userid, List<Notice> noticeList);

    List<Notice> getNoticeList(long userid);

    Notice getNoticeItemInfo(long userid, long noticeId);

    void cleanUserTable(long userid);
}
