// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
