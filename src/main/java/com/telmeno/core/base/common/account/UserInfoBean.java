package com.telmeno.core.base.common.account;

/**
 * The ad core's user info, as a {@code UserInfoCallback} is handed it.
 */
public class UserInfoBean {
}
