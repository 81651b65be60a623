// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    /** The scene a full-screen video is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
