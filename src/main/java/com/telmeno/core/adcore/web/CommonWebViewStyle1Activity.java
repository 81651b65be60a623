package com.telmeno.core.adcore.web;

/**
 * The ad core's web page in its second style (mode 1 of a page message); it shows as the first.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
