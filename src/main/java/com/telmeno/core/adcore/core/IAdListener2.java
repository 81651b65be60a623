package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.ErrorInfo;

/**
 * {@link IAdListener} with the error of a failed show or a failed reward.
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);
}
