// Stand-in for Umeng's share/auth SDK (not served by any registry): the platforms that this project signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
