/*
 * Lists units as rows of one text each, showing every unit's unitname field in the shared
 * single-text row of SigleTextAdapter.
 */
package com.jalnelix.police.assistant.adapter;

import android.content.Context;

import com.jalnelix.police.assistant.bean.Unit;

import java.util.List;

/**
 * 单元列表适配器
 */
public class UnitAdapter extends SigleTextAdapter<Unit> {

    public UnitAdapter(Context context, List<Unit> units) {
        super(context, units);
    }

    @Override
    String getText(Unit unit) {
        return unit.unitname;
    }
}
