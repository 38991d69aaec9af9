/*
 * Supplies a User through a single getter.
 */
package com.jalnelix.police.assistant.inter;

import com.jalnelix.police.assistant.bean.User;

public interface OnFragmentInteractionListener {
    User getUser();
}
