// Stand-in for SmartRefreshLayout's SpinnerStyle (the library is not served): a type only, as this project calls none
// of its members.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
}
