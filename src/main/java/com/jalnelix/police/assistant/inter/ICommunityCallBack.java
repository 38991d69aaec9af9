/*
 * Contract for a selection component that holds a chosen community, building, unit and room, each
 * with its own getter and setter, plus a login user. It also accepts a search listener, a title
 * and a search text id, reports clicks by a type string, and can be shown or cancelled.
 */
package com.jalnelix.police.assistant.inter;

import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.bean.User;

public interface ICommunityCallBack {

    void onClickType(String type);

    Community getCommunity();

    void setCommunity(Community item);

    Building getBuilding();

    void setBuild(Building item);

    Unit getUnit();

    void setUnit(Unit item);

    Room getRoom();

    void setRoom(Room item);

    void setSearchListener(ISearchEditorListener listener);

    User getLoginUser();

    void setUser(User user);

    void setTitle(String title);

    void setSearchText(int id);

    void show();

    void cancel();
}
