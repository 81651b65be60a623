// Stand-in for the Baidu ad SDK (not served by any registry): its inner splash ad, which the project only names
// (it reads the SDK's fields by reflection, under hidden names).
package com.baidu.mobads.sdk.internal;

public class dn {
}
