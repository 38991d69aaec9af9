/*
 * Pairs a setter taking a build id with a no-argument getBuildId that returns nothing.
 */
package com.jalnelix.police.assistant.inter;

public interface IBuildingClassBack {

    void setBuildId(int buildId);

    void getBuildId();
}
