// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    // the stand-in's videos have no sound
    public void setVideoSoundEnable(boolean videoSoundEnable) {
    }
}
