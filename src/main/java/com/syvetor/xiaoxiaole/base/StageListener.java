/*
 * Callback contract with three lifecycle hooks: start, stop and release.
 */
package com.syvetor.xiaoxiaole.base;

public interface StageListener {

    void onStart();

    void onStop();

    void onRelease();

}
