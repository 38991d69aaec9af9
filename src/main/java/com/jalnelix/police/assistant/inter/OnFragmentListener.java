package com.jalnelix.police.assistant.inter;

/**
 * Called with the index passed to destory.
 */
public interface OnFragmentListener {
    void destory(int index);
}
