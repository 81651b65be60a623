// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

public class KsImage {
    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
