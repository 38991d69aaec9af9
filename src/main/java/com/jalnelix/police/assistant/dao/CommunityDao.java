/*
 * Exposes Community through the generic BaseDao contract alone, adding no methods.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.Community;

public interface CommunityDao extends BaseDao<Community> {
}
