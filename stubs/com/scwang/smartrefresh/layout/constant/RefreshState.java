// Stand-in for SmartRefreshLayout's RefreshState (the library is not served): a type only, as this project names none
// of its states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
