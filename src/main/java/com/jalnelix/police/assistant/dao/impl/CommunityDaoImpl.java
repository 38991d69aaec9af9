/*
 * Gives Community the generic CRUD of BaseDaoImpl with no extra queries; its type argument picks
 * the table.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.CommunityDao;

public class CommunityDaoImpl extends BaseDaoImpl<Community> implements BaseDao<Community>, CommunityDao {

}
