package com.telmeno.core.base.beans.ali;

/** The Alipay user that a sign-in authorized. */
public class AliLoginResult {
}
