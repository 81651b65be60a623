package com.telmeno.core.base;

import android.app.Activity;

/**
 * The base of the ad core's own screens.
 */
public class BaseActivity extends Activity {
}
